/*
 * Holds an activity and a screen code and, when run, calls the matching BrandingHelper method: 0
 * home, 1 instructions, 2 playlists, 3 login, 4 splash. A null activity or any other code does
 * nothing, and exceptions are swallowed.
 */
package iptv.smarters.youtivi.branding;

import android.app.Activity;

public final class BrandingDelayedApply implements Runnable {
    private final Activity activity;
    private final int screenType;

    public BrandingDelayedApply(Activity act, int type) {
        activity = act;
        screenType = type;
    }

    public void run() {
        try {
            if (activity == null) return;
            switch (screenType) {
                case 0: BrandingHelper.applyHome(activity); break;
                case 1: BrandingHelper.applyInstructions(activity); break;
                case 2: BrandingHelper.applyPlaylists(activity); break;
                case 3: BrandingHelper.applyLogin(activity); break;
                case 4: BrandingHelper.applySplash(activity); break;
            }
        } catch (Throwable ignored) {}
    }
}
