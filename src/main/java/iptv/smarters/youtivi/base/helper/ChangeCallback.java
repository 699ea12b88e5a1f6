package iptv.smarters.youtivi.base.helper;

public interface ChangeCallback {
    void onFavoriteChanged();
}
