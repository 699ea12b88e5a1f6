/*
 * Runs on the main thread after a fetch and reapplies the stored branding to the activity
 * BrandingCallbacks.getLastResumedActivity returns, if any.
 */
package iptv.smarters.youtivi.branding;

import android.app.Activity;

public final class BrandingFetchCompleteRunnable implements Runnable {
    public void run() {
        try {
            Activity activity = BrandingCallbacks.getLastResumedActivity();
            if (activity != null) BrandingHelper.applyForActivity(activity);
        } catch (Throwable ignored) {}
    }
}
