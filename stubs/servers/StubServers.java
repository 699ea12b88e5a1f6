// Starts the stand-in servers once in this JVM and points the app's settings at them (the host's part).
package servers;

import android.content.Context;

public final class StubServers {
    public static TmdbServer tmdb;
    public static SubtitleServer subtitles;
    public static SportsDbServer sportsDb;
    public static QrServer qr;

    public static synchronized void start() {
        tmdb = tmdb == null ? new TmdbServer() : tmdb;
        subtitles = subtitles == null ? new SubtitleServer() : subtitles;
        sportsDb = sportsDb == null ? new SportsDbServer() : sportsDb;
        qr = qr == null ? new QrServer() : qr;
    }

    public static void pointApp(Context context) {
        start();
        context.getSharedPreferences("PREF", 0).edit()
                .putString("tmdb_url", tmdb.url() + "3/movie/")
                .putString("tmdb_profile_url", tmdb.url() + "t/p/w185")
                .putString("tmdb_poster_url", tmdb.url() + "t/p/w500")
                .putString("subtitle_search_url", subtitles.url() + "api/v1/subtitles?tmdb_id=")
                .putString("subtitle_download_url", subtitles.url() + "api/v1/download?file_id=")
                .putString("sports_url", sportsDb.url() + "api/v1/json/")
                .putString("qr_url", qr.url() + "v1/create-qr-code/")
                .commit();
    }
}
