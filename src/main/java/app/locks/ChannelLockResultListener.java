package app.locks;

import android.view.View;
import android.widget.Toast;

import app.dialog.PinEntryListener;
import app.live.LiveStreamFragment;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;

public final class ChannelLockResultListener implements PinEntryListener {
    public final BaseFragment fragment;
    public final int type;
    public final int position;
    public final EPGChannel channel;
    public final int kind;

    public ChannelLockResultListener(BaseFragment fragment, int type, int position, EPGChannel channel, int kind) {
        this.fragment = fragment;
        this.type = type;
        this.position = position;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final void onPinConfirmed() {
        switch (kind) {
            case 2: {
                LiveStreamFragment f = (LiveStreamFragment) fragment;
                f.selectedPositions[1] = position;
                f.playChannel(channel);
                if (f.preferences.isM3uMode()) {
                    f.setCatchUpList(null);
                } else {
                    f.scheduleLoad(f.currentStreamId);
                }
                f.showChannelInfo(position);
                f.updateChannelTitle();
                if (type == 1) {
                    f.infoPanel.setVisibility(View.VISIBLE);
                    f.uiHandler.removeCallbacks(f.hideControlsTask);
                    f.scheduleControlsHide();
                }
                return;
            }
            default: {
                CatchUpFragment f = (CatchUpFragment) fragment;
                f.selectedChannel = position;
                f.fetchEpg();
            }
        }
    }

    @Override
    public final void onPinCancelled() {
        Toast.makeText(fragment.getContext(), fragment.wordModels.getPut_password(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPinChanged() {
        Toast.makeText(fragment.getContext(), fragment.wordModels.getPass_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
