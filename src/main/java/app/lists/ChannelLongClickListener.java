package app.lists;

import android.view.View;

import app.dialog.ChannelClickHandler;

import iptv.smarters.youtivi.models.EPGChannel;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final CatalogAdapter owner;
    public final EPGChannel channel;
    public final int position;

    public ChannelLongClickListener(CatalogAdapter owner, EPGChannel channel, int position) {
        this.owner = owner;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        ((ChannelClickHandler) owner.listener).onChannelAction(channel, position, false, true);
        return true;
    }
}
