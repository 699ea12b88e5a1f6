package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.List;

public class MovieCreditResponse {
    private List<MovieCreditModel> cast = new ArrayList<>();

    public List<MovieCreditModel> getCast() {
        return cast;
    }
}
