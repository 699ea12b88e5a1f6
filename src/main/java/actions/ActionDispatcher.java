package actions;

import android.widget.Toast;

import app.dialog.LiveSearchFragment;
import app.dialog.PinEntryListener;

import iptv.smarters.youtivi.models.EPGChannel;

public final class ActionDispatcher implements PinEntryListener {
    public final LiveSearchFragment fragment;
    public final EPGChannel channel;
    public final int kind;
    public final boolean flag;

    public ActionDispatcher(LiveSearchFragment fragment, EPGChannel channel, int kind, boolean flag) {
        this.fragment = fragment;
        this.channel = channel;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onPinConfirmed() {
        fragment.channelListener.onChannelSelected(channel);
        fragment.dismiss();
    }

    @Override
    public final void onPinCancelled() {
        Toast.makeText(fragment.context, fragment.words.getPut_password(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPinChanged() {
        Toast.makeText(fragment.context, fragment.words.getPass_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
