package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.List;

public class CastResponse {
    private List<CastModel> cast = new ArrayList<>();

    public List<CastModel> getCast() {
        return cast;
    }
}
