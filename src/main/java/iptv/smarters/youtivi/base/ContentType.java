package iptv.smarters.youtivi.base;

public enum ContentType {
    LIVE,
    VOD,
    SERIES
}
