package iptv.smarters.youtivi.pages.series;

import iptv.smarters.youtivi.models.Season;

import java.util.List;

class SeasonListTypeToken extends p4.a_2<List<Season>> {
    public SeasonListTypeToken() {
        super();
    }
}
