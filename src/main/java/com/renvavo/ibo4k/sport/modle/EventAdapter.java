package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class EventAdapter extends FilterableSportAdapter<EventPortal> {
    public EventAdapter(Context context, ArrayList<EventPortal> list) {
        super(context, list, R.layout.item_sport_event);
    }

    public void updateEvent(ArrayList<EventPortal> items) {
        update(items);
    }

    @Override
    public void bind(View view, EventPortal item) {
        loadImage(view, R.id.sport_item_icon, item.getMstrThumb());
        loadImage(view, R.id.sport_item_home, item.getMstrHomeTeamBadge());
        loadImage(view, R.id.sport_item_away, item.getMstrAwayTeamBadge());
        setText(view, R.id.sport_item_title, item.getMstrEvent());
        setText(view, R.id.sport_item_subtitle, item.getMstrLeague());
        setText(view, R.id.sport_item_time, eventTime(item.getMstrTimestamp(), item.getMdateEvent()));
    }

    @Override
    public boolean matches(EventPortal item, String query) {
        return item.getMstrEvent().toLowerCase().contains(query) || item.getMstrLeague().toLowerCase().contains(query);
    }
}
