package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.List;

public class InfoSerie {
    private Info info = new Info();
    private List<Season> seasons = new ArrayList<>();

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    public static class Info {
        private List<String> backdrop_path = new ArrayList<>();

        public List<String> getBackdrop_path() {
            return backdrop_path;
        }

        public void setBackdrop_path(List<String> backdrop_path) {
            this.backdrop_path = backdrop_path;
        }
    }
}
