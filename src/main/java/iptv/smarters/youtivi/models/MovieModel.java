package iptv.smarters.youtivi.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MovieModel extends RealmObject {
    private int num;
    private String name;
    private String stream_id;
    private String stream_icon;
    private String rating;
    @SerializedName(value = "container_extension", alternate = {"extension"})
    private String extension;
    private String category_id;
    private String category_name = "";
    private String url;
    private String tmdb_id;
    private long time;
    private int pro;
    private boolean is_favorite;
    private boolean is_recent;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStreamIcon() {
        return stream_icon;
    }

    public String getRating() {
        return rating;
    }

    public String getExtension() {
        return extension;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getUrl() {
        return url;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }

    public void setTmdb_id(String tmdb_id) {
        this.tmdb_id = tmdb_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPro() {
        return pro;
    }

    public void setPro(int pro) {
        this.pro = pro;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }
}
