package iptv.smarters.youtivi.base.helper;

import android.content.Context;

import iptv.smarters.youtivi.models.WordModels;

public final class Utils {

    public static WordModels getWordModels(Context context) {
        return LocaleHelper.loadWords(context);
    }

    public static boolean isTv(Context context) {
        return LocaleHelper.isTvDevice(context);
    }

    public static String buildMovieUrl(String serverUrl, String username, String password, String streamId, String extension) {
        return LocaleHelper.buildStreamUrl(serverUrl, username, password, streamId, extension);
    }
}
