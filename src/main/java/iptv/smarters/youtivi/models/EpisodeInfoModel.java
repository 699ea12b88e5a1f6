package iptv.smarters.youtivi.models;

import io.realm.RealmObject;

public class EpisodeInfoModel extends RealmObject {
    private String movie_image;
    private String duration;

    public String getMovie_image() {
        return movie_image;
    }

    public String getDuration() {
        return duration;
    }
}
