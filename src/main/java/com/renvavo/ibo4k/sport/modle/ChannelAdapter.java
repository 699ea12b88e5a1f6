package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class ChannelAdapter extends SportListAdapter<ChannelPortal> {
    public ChannelAdapter(Context context, ArrayList<ChannelPortal> list) {
        super(context, list, R.layout.item_sport_channel);
    }

    public void updateChannel(ArrayList<ChannelPortal> items) {
        show(items);
    }

    @Override
    public void bind(View view, ChannelPortal item) {
        loadImage(view, R.id.sport_item_icon, item.getStrLogo());
        setText(view, R.id.sport_item_title, item.getStrChannel());
    }
}
