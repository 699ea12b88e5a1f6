package iptv.smarters.youtivi.models;

public class AppInfoModel {

    public static class UrlModel {
    }
}
