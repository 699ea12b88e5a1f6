package iptv.smarters.youtivi.models;

import java.util.List;

public class MovieInfo {
    private String tmdb_id;
    private String cover_big;
    private String movie_image;
    private List<String> backdrop_path;
    private String releasedate;
    private String youtube_trailer;
    private String director;
    private String actors;
    private String plot;
    private String age;
    private String mpaa_rating;
    private String genre;
    private String duration;
    private String rating;

    public String getTmdb_id() {
        return tmdb_id;
    }

    public String getCoverBig() {
        return cover_big;
    }

    public String getMovieImage() {
        return movie_image;
    }

    public List<String> getBackdropPath() {
        return backdrop_path;
    }

    public String getReleasedate() {
        return releasedate;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public String getDirector() {
        return director;
    }

    public String getActors() {
        return actors;
    }

    public String getPlot() {
        return plot;
    }

    public String getAge() {
        return age;
    }

    public String getRatingMpaa() {
        return mpaa_rating;
    }

    public String getGenre() {
        return genre;
    }

    public String getDuration() {
        return duration;
    }

    public String getRating() {
        return rating;
    }
}
