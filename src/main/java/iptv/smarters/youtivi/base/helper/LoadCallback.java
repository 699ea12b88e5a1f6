package iptv.smarters.youtivi.base.helper;

public interface LoadCallback {
    void onComplete();
}
