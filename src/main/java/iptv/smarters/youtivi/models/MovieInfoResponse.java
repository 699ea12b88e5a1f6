package iptv.smarters.youtivi.models;

public class MovieInfoResponse {
    private MovieInfo info;

    public MovieInfo getInfo() {
        return info;
    }
}
