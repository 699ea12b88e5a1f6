package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class TVEventAdapter extends SportListAdapter<TVEventPortal> {
    public TVEventAdapter(Context context, ArrayList<TVEventPortal> list) {
        super(context, list, R.layout.item_sport_event);
    }

    public void updateEvent(ArrayList<TVEventPortal> items) {
        show(items);
    }

    @Override
    public void bind(View view, TVEventPortal item) {
        loadImage(view, R.id.sport_item_icon, item.getkstrEventThumb());
        loadImage(view, R.id.sport_item_home, item.getkstrLogo());
        setText(view, R.id.sport_item_title, item.getkstrEvent());
        setText(view, R.id.sport_item_subtitle, item.getkstrSport());
        setText(view, R.id.sport_item_time, eventTime(item.getkstrTimeStamp(), item.getkstrTimeStamp()));
    }
}
