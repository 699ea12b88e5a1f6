package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.List;

public class Season {
    private String name;
    private int season_number;
    private String cover;
    private List<EpisodeModel> episodeModels = new ArrayList<>();

    public Season(String name, int season_number, String cover) {
        this.name = name;
        this.season_number = season_number;
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public int getSeason_number() {
        return season_number;
    }

    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }
}
