package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.List;

public class CatchupModel {
    private String name;
    private String dayofweek;
    private List<CatchUpEpg> epgEvents = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    public List<CatchUpEpg> getEpgEvents() {
        return epgEvents;
    }

    public void setEpgEvents(List<CatchUpEpg> epgEvents) {
        this.epgEvents = epgEvents;
    }
}
