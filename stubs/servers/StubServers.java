// Starts the stand-in servers once in this JVM and points the app's settings at them (the host's part).
package servers;

import android.content.Context;

public final class StubServers {
    public static String xtreamUrl = "http://127.0.0.1:1/";
    public static PanelServer panel;

    public static synchronized void start() {
        if (panel == null) {
            panel = new PanelServer(xtreamUrl);
        }
    }

    public static void pointApp(Context context) {
        start();
        panel.reset();
        context.getSharedPreferences("PREF", 0).edit()
                .putString("panel_url", panel.url())
                .putString("portal_url", panel.url())
                .commit();
    }
}
