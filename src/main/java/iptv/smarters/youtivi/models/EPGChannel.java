package iptv.smarters.youtivi.models;

import io.realm.RealmObject;

public class EPGChannel extends RealmObject {
    private int num;
    private String stream_id;
    private String name;
    private String stream_icon;
    private String category_id;
    private String category_name;
    private String tv_archive;
    private String url;
    private boolean is_favorite;
    private boolean is_locked;
    private boolean is_recent;

    public int getNum() {
        return num;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getName() {
        return name;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public String getUrl() {
        return url;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean is_locked() {
        return is_locked;
    }

    public void setIs_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    public boolean isIs_recent() {
        return is_recent;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }
}
