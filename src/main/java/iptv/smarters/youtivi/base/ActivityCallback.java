package iptv.smarters.youtivi.base;

public interface ActivityCallback {
}
