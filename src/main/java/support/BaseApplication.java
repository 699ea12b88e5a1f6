package support;

import android.app.Application;

import io.realm.Realm;

import iptv.smarters.youtivi.branding.BrandingCallbacks;
import iptv.smarters.youtivi.branding.BrandingHelper;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        registerActivityLifecycleCallbacks(new BrandingCallbacks());
        BrandingHelper.fetch(this);
    }
}
