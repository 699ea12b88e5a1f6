package app.tasks;

import android.view.View;

import app.live.FragmentListener;
import app.live.LiveStreamFragment;


import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EPGChannel;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        LiveStreamFragment f = (LiveStreamFragment) target;
        switch (kind) {
            case 3: {
                EPGChannel channel = (EPGChannel) AppPreferences.getInstance(f.getContext()).realm
                        .where(EPGChannel.class).findAll().get(f.channelOffset);
                f.channelNumberText.setText("");
                f.channelNumberInput = "";
                f.channelOffset = 0;
                new FragmentListener(f).onChannelSelected(channel);
                return;
            }
            default:
                f.infoPanel.setVisibility(View.GONE);
                f.setControlsVisible(false);
        }
    }
}
