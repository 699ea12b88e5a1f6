package iptv.smarters.youtivi.models;

public class InfoSerie {

    public static class Info {
    }
}
