// Starts the stand-in servers once in this JVM and points the app's settings at them (the host's part).
package servers;

import android.content.Context;

public final class StubServers {
    public static XtreamServer xtream;
    public static PanelServer panel;

    public static synchronized void start() {
        if (panel == null) {
            xtream = new XtreamServer();
            panel = new PanelServer(xtream.url());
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
