package iptv.smarters.youtivi.pages.futebol;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.live.LiveStreamFragment;

import io.realm.Case;
import io.realm.Realm;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.MainActivity;

public final class FutebolChannelHelper {
    public static final String EXTRA_CHANNEL = "futebol_channel";
    public static String pendingChannel;

    public static void ensureRealmReady(Context context) {
        if (Realm.getApplicationContext() == null) {
            Realm.init(context);
        }
    }

    public static EPGChannel findChannel(Context context, String name) {
        ensureRealmReady(context);
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return null;
        }
        return Realm.getDefaultInstance().where(EPGChannel.class).contains("name", name.trim(), Case.INSENSITIVE).findFirst();
    }

    public static String resolveStreamUrl(Context context, EPGChannel channel) {
        AppPreferences prefs = new AppPreferences(context, 0);
        if (prefs.isM3uMode()) {
            return channel.getUrl();
        }
        String format = prefs.sharedPreferences.getString("live_stream_format", "");
        if (TextUtils.isEmpty(format)) {
            format = "ts";
        }
        return prefs.getServerUrl() + "/live/" + prefs.getUsername() + "/" + prefs.getPassword() + "/" + channel.getStream_id() + "." + format;
    }

    public static void handleFutebolPendingNav(MainActivity activity) {
        Intent intent = activity.getIntent();
        String name = intent == null ? null : intent.getStringExtra(EXTRA_CHANNEL);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        intent.removeExtra(EXTRA_CHANNEL);
        pendingChannel = name;
        if ("live_tv".equals(activity.currentTag)) {
            applyPendingAfterNav(activity);
        } else {
            activity.navigateTo("live_tv", null);
        }
    }

    public static void applyPendingAfterNav(MainActivity activity) {
        if (pendingChannel == null) {
            return;
        }
        BaseFragment fragment = activity.getCurrentFragment();
        if (fragment != null) {
            applyPending(fragment);
        }
    }

    public static void applyPending(BaseFragment fragment) {
        if (pendingChannel == null || !(fragment instanceof LiveStreamFragment)) {
            return;
        }
        LiveStreamFragment liveFragment = (LiveStreamFragment) fragment;
        if (liveFragment.categories.isEmpty()) {
            return;
        }
        EPGChannel channel = findChannel(liveFragment.getContext(), pendingChannel);
        if (channel == null) {
            return;
        }
        pendingChannel = null;
        liveFragment.playChannel(channel);
    }
}
