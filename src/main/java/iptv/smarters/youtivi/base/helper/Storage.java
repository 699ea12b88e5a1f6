package iptv.smarters.youtivi.base.helper;

import android.content.Context;

public final class Storage {

    public static AppPreferences getInstance(Context context) {
        return AppPreferences.getInstance(context);
    }
}
