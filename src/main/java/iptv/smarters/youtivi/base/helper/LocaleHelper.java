package iptv.smarters.youtivi.base.helper;

import android.content.Context;
import android.net.Uri;

import iptv.smarters.youtivi.models.LanguageModel;
import iptv.smarters.youtivi.models.SubtitleModel;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;
import java.util.List;

public final class LocaleHelper {

    public static WordModels loadWords(Context context) {
        AppPreferences prefs = new AppPreferences(context, 0);
        String code = prefs.getLanguageCode();
        WordModels fallback = null;
        for (LanguageModel language : prefs.getLanguages()) {
            if (language.getWords() == null) {
                continue;
            }
            if (language.getCode().equalsIgnoreCase(code)) {
                return language.getWords();
            }
            if (language.getCode().equalsIgnoreCase("en")) {
                fallback = language.getWords();
            }
        }
        return fallback != null ? fallback : new WordModels();
    }

    public static WordModels loadWordModel(Context context) {
        return loadWords(context);
    }

    public static boolean isTvDevice(Context context) {
        return !"mobile".equals(new AppPreferences(context, 0).getDeviceType());
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static String getTimeFormat(Context context) {
        return new AppPreferences(context, 0).sharedPreferences.getInt("time_format", 0) == 0 ? "hh:mm a" : "HH:mm";
    }

    public static int getPlaylistIndex(Context context) {
        return new AppPreferences(context, 0).sharedPreferences.getInt("playlist_index", 0);
    }

    public static int getPortalIndex(Context context) {
        return getPlaylistIndex(context);
    }

    public static ArrayList<String> getSortOptions(WordModels words) {
        ArrayList<String> options = new ArrayList<>();
        options.add(words.getStringDefault());
        options.add(words.getSort_a_z());
        options.add(words.getSort_z_a());
        return options;
    }

    public static String buildStreamUrl(String serverUrl, String username, String password, String streamId, String extension) {
        return serverUrl + "/movie/" + username + "/" + password + "/" + streamId + "." + extension;
    }

    public static boolean containsCredentials(String url) {
        return findParameter(url, "user") != null && findParameter(url, "pass") != null;
    }

    public static String findParameter(String url, String prefix) {
        Uri uri = Uri.parse(url.trim());
        for (String name : uri.getQueryParameterNames()) {
            if (name.toLowerCase().startsWith(prefix)) {
                return uri.getQueryParameter(name);
            }
        }
        return null;
    }

    public static String getUsername(String url) {
        return findParameter(url, "user");
    }

    public static String getPassword(String url) {
        return findParameter(url, "pass");
    }

    public static ArrayList<SubtitleModel.DataModel> toSubtitleList(List<SubtitleModel.DataModel> list) {
        return new ArrayList<>(list);
    }
}
