package iptv.smarters.youtivi.models;

import io.realm.RealmObject;

public class EpisodeModel extends RealmObject {
    private String title;
    private String stream_icon;
    private EpisodeInfoModel info;
    private String id;
    private String container_extension;
    private String url;

    public String getId() {
        return id;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public EpisodeInfoModel getInfo() {
        return info;
    }

    public void setInfo(EpisodeInfoModel info) {
        this.info = info;
    }
}
