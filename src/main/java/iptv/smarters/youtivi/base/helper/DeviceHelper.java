package iptv.smarters.youtivi.base.helper;

import android.content.Context;

public final class DeviceHelper {

    public static boolean isTv(Context context) {
        return LocaleHelper.isTvDevice(context);
    }
}
