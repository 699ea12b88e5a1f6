package iptv.smarters.youtivi.base;

import iptv.smarters.youtivi.models.AppInfoModel;

public final class AppState {
    private static AppState instance;
    public AppInfoModel appInfo;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public AppInfoModel getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoModel appInfo) {
        this.appInfo = appInfo;
    }
}
