package iptv.smarters.youtivi.base;

import android.content.Context;

import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.base.helper.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class AdultIds {
    public static final ArrayList<String> liveIds = new ArrayList<>();
    public static final ArrayList<String> vodIds = new ArrayList<>();

    public static final String tmdbUrl = "https://api.themoviedb.org/3/movie/";
    public static final String posterBaseUrl = "https://image.tmdb.org/t/p/w500";
    public static final String imageBaseUrl = "https://image.tmdb.org/t/p/w185";
    public static String paymentUrl = _PanelURL.PanelURL() + "%s%";
    public static String defaultId = _PanelURL.PanelURL() + "parent_control";
    public static String apiPath = "api/auth";
    public static String apiToken = "";
    public static String username = "";
    public static String password = "";

    public static boolean isAdultName(String name) {
        String lower = name == null ? "" : name.toLowerCase();
        return lower.contains("adult") || lower.contains("xxx") || lower.contains("porn");
    }

    public static boolean isAdultCategory(Object settings, String categoryId, String categoryName) {
        if (settings instanceof AppPreferences && ((AppPreferences) settings).isM3uMode()) {
            return isAdultName(categoryName);
        }
        return liveIds.contains(categoryId) || isAdultName(categoryName);
    }

    public static void load(Context context, List lockedIds) {
        for (Object id : lockedIds) {
            if (!liveIds.contains(id)) {
                liveIds.add((String) id);
            }
        }
    }

    public static void saveToken(Context context, String token) {
        apiToken = token == null ? "" : token;
    }

    public static void saveDeviceId(Context context, String deviceId) {
        username = deviceId == null ? "" : deviceId;
    }

    public static void saveSessionId(Context context, String sessionId) {
        password = sessionId == null ? "" : sessionId;
    }
}
