// Starts the stand-in servers once in this JVM and points the app's settings at them (the host's part).
package servers;

import android.content.Context;

public final class StubServers {
    public static XtreamServer xtream;
    public static PanelServer panel;
    public static TmdbServer tmdb;
    public static SubtitleServer subtitles;
    public static SportsDbServer sportsDb;
    public static QrServer qr;

    public static synchronized void start() {
        if (panel == null) {
            xtream = new XtreamServer();
            panel = new PanelServer(xtream.url());
            tmdb = new TmdbServer();
            subtitles = new SubtitleServer();
            sportsDb = new SportsDbServer();
            qr = new QrServer();
        }
    }

    public static void pointApp(Context context) {
        start();
        panel.reset();
        context.getSharedPreferences("PREF", 0).edit()
                .putString("panel_url", panel.url())
                .putString("portal_url", panel.url())
                .putString("tmdb_url", tmdb.url() + "3/movie/")
                .putString("tmdb_profile_url", tmdb.url() + "t/p/w185")
                .putString("tmdb_poster_url", tmdb.url() + "t/p/w500")
                .putString("subtitle_search_url", subtitles.url() + "api/v1/subtitles?tmdb_id=")
                .putString("subtitle_download_url", subtitles.url() + "api/v1/download?file_id=")
                .putString("sports_url", sportsDb.url() + "api/v1/json/")
                .putString("qr_url", qr.url() + "v1/create-qr-code/")
                .commit();
        context.getSharedPreferences("RTXRebrand", 0).edit().putString("sport_api", "3").commit();
    }
}
