package iptv.smarters.youtivi.branding;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class BrandingCallbacks implements Application.ActivityLifecycleCallbacks {
    private static WeakReference<Activity> lastResumed = new WeakReference<>(null);

    public static Activity getLastResumedActivity() {
        return lastResumed.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastResumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (lastResumed.get() == activity) {
            lastResumed = new WeakReference<>(null);
        }
    }
}
