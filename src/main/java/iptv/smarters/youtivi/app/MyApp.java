/*
 * Application class that keeps playlist entries sorted into live, movie and series lists on the
 * instance. It also holds static category lists, a sync time and a version name that the whole
 * process shares. Other code reaches the instance through getInstance and fills these fields, and
 * loadVersionName copies the installed package's version name into the static field.
 */
package iptv.smarters.youtivi.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import java.util.ArrayList;

import support.BaseApplication;

public class MyApp extends BaseApplication {

    public ArrayList liveList;
    public ArrayList movieList;
    public ArrayList seriesList;

    public static ArrayList vodCategories = new ArrayList<>();
    public static ArrayList liveCategories = new ArrayList<>();
    public static ArrayList seriesCategories = new ArrayList<>();
    public static ArrayList catchUpCategories = new ArrayList<>();

    public static long lastSyncTime = 0;
    public static String versionName = "1.0";

    public static final int PAGE_LIMIT = 4;
    public static final int RETRY_LIMIT = 3;
    public static final int PREVIEW_LIMIT = 3;

    public MyApp() {
        liveList = new ArrayList<>();
        movieList = new ArrayList<>();
        seriesList = new ArrayList<>();
    }

    /**
     * Unlike the no-argument constructor, this one leaves liveList, movieList and seriesList null.
     */
    public MyApp(int i) {}

    public static MyApp getInstance(Context context) {
        // Casts the application context, so it throws ClassCastException unless MyApp is the
        // running application class.
        return (MyApp) context.getApplicationContext();
    }

    public static void disableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    public final void loadVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionName = pInfo.versionName;
    }
}
