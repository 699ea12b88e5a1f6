package iptv.smarters.youtivi.app;

import servers.StubServers;

public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        StubServers.pointApp(this);
        super.onCreate();
    }
}
