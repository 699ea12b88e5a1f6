package iptv.smarters.youtivi.models;

public class SubtitleModel {

    public static class DataModel {
    }
}
