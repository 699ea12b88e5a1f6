package iptv.smarters.youtivi.pages.catchup;

import iptv.smarters.youtivi.models.CatchUpEpg;

import java.util.List;

class CatchUpEpgListToken extends p4.a_2<List<CatchUpEpg>> {
    public CatchUpEpgListToken() {

    }
}
