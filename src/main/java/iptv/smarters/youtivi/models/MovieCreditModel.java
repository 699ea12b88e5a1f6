package iptv.smarters.youtivi.models;

public class MovieCreditModel {
    private int id;
    private String title;
    private String poster_path;

    public String getTitle() {
        return title;
    }

    public String getPoster_path() {
        return poster_path;
    }
}
