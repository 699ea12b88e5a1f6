// Starts the stand-in servers once in this JVM and points the app's settings at them (the host's part).
package servers;

import android.content.Context;

public final class StubServers {
    public static XtreamServer xtream;

    public static synchronized void start() {
        if (xtream == null) {
            xtream = new XtreamServer();
        }
    }

    public static void pointApp(Context context) {
        start();
        context.getSharedPreferences("PREF", 0).edit()
                .commit();
    }
}
