package app.live;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import callback.DialogCallback;

import iptv.smarters.youtivi.models.EPGChannel;

public final class FragmentListener implements DialogCallback, FragmentResultListener {
    public static final String REQUEST_KEY = "requestKey";
    public final LiveStreamFragment fragment;

    public FragmentListener(LiveStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChannelSelected(EPGChannel channel) {
        LiveStreamFragment f = fragment;
        f.channelName = channel.getName();
        f.playChannel(channel);
        if (f.preferences.isM3uMode()) {
            f.setCatchUpList(null);
        } else {
            f.scheduleLoad(f.currentStreamId);
        }
        f.updateChannelTitle();
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        if (result.getBoolean("refresh")) {
            fragment.selectCategory(fragment.selectedPositions[0]);
        }
    }
}
