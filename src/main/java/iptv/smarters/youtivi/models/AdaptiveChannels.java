package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AdaptiveChannels {

    public static List dedupe(List channels) {
        return new ArrayList(new LinkedHashSet(channels));
    }
}
