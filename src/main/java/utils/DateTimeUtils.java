package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import io.realm.Realm;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.TrackInfoObj;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import players.ExternalPlayerInfo;

public final class DateTimeUtils {
    public static final ExternalPlayerInfo[] PLAYERS = {
            new ExternalPlayerInfo("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"),
            new ExternalPlayerInfo("com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen"),
            new ExternalPlayerInfo("com.mxtech.videoplayer.pro", "com.mxtech.videoplayer.ActivityScreen")
    };

    public static boolean isGooglePlayBuild() {
        Context context = Realm.getApplicationContext();
        return context != null && "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    public static boolean isTvOnly() {
        return false;
    }

    public static boolean isPaymentDisabled() {
        return false;
    }

    public static boolean isDemoMode() {
        return false;
    }

    public static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isLicensed(AppInfoModel appInfo) {
        return appInfo != null && appInfo.getIs_trial() == 2;
    }

    public static boolean isLifetimeAccount(AppInfoModel appInfo) {
        return isLicensed(appInfo);
    }

    public static String getDeviceId(Context context) {
        return new AppPreferences(context, 0).getMacAddress().toLowerCase();
    }

    public static String getDeviceKey(Context context) {
        return getDeviceId(context);
    }

    public static String getKey(Context context) {
        return getDeviceId(context);
    }

    public static String getPaymentKey(Context context) {
        return getDeviceId(context);
    }

    public static void syncAppInfo(AppInfoModel appInfo, Context context) {
        AppPreferences prefs = new AppPreferences(context, 0);
        prefs.saveAppInfo(appInfo);
        prefs.sharedPreferences.edit().putBoolean("is_changed", true).apply();
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setupActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static long progressToPosition(int progress, long duration) {
        return duration * progress / 100;
    }

    public static String formatTime(long millis, boolean withHours, boolean negative) {
        long seconds = Math.abs(millis) / 1000;
        long h = seconds / 3600;
        long m = (seconds / 60) % 60;
        long s = seconds % 60;
        String text = h > 0 || withHours ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
        return negative ? "-" + text : text;
    }

    public static String formatTime(long millis, Context context) {
        return new SimpleDateFormat(iptv.smarters.youtivi.base.helper.LocaleHelper.getTimeFormat(context), Locale.getDefault()).format(new Date(millis));
    }

    public static Date parseStart(String start) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String formatExpDate(String expDate) {
        if (expDate == null || expDate.isEmpty() || expDate.equals("null")) {
            return "Unlimited";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(expDate) * 1000L));
        } catch (NumberFormatException e) {
            return expDate;
        }
    }

    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static void applyText(TextView view, String text) {
        if (text == null || text.isEmpty() || text.equals("null")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    public static String getLanguageName(String code, boolean isText) {
        if (code == null || code.isEmpty() || code.equals("und")) {
            return isText ? "Subtitle" : "Audio";
        }
        String name = new Locale(code).getDisplayLanguage();
        return name.isEmpty() ? code : name;
    }

    public static ArrayList getTrackNames(List tracks) {
        ArrayList<String> names = new ArrayList<>();
        for (Object obj : tracks) {
            TrackInfoObj track = (TrackInfoObj) obj;
            String label = track.getLabel();
            names.add(label == null || label.isEmpty() ? track.getLanguage() : track.getLanguage() + " (" + label + ")");
        }
        return names;
    }

    public static List getAspectRatioNames(String fill, String defaultName) {
        return Arrays.asList(fill, defaultName, "16:9", "16:10", "4:3", "3:2");
    }

    public static String getSeriesCategoryName(String categoryId) {
        return findCategoryName(new AppPreferences(Realm.getApplicationContext(), 0).getSeriesCategories(), categoryId);
    }

    public static String getMovieCategoryName(String categoryId) {
        return findCategoryName(new AppPreferences(Realm.getApplicationContext(), 0).getVodCategories(), categoryId);
    }

    public static String findCategoryName(List<CategoryModel> categories, String categoryId) {
        for (CategoryModel category : categories) {
            if (category.getId() != null && category.getId().equals(categoryId)) {
                return category.getName();
            }
        }
        return "";
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String findVlcPackage(Context context) {
        return isInstalled(context, PLAYERS[0].packageName) ? PLAYERS[0].packageName : null;
    }

    public static ExternalPlayerInfo getMxPlayer(Context context) {
        for (int i = 1; i < PLAYERS.length; i++) {
            if (isInstalled(context, PLAYERS[i].packageName)) {
                return PLAYERS[i];
            }
        }
        return null;
    }

    public static void openYoutube(Context context, String trailerId) {
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + trailerId));
        try {
            context.startActivity(app);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + trailerId)));
        }
    }
}
