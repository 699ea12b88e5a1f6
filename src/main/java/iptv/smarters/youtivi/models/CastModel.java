package iptv.smarters.youtivi.models;

public class CastModel {
    private int id;
    private String name;
    private String profile_path;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_path() {
        return profile_path;
    }
}
