package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class CalanderEventAdapter extends SportListAdapter<CanalderEventportal> {
    public CalanderEventAdapter(Context context, ArrayList<CanalderEventportal> list) {
        super(context, list, R.layout.item_sport_event);
    }

    public void updateEvent(ArrayList<CanalderEventportal> items) {
        show(items);
    }

    @Override
    public void bind(View view, CanalderEventportal item) {
        loadImage(view, R.id.sport_item_icon, item.strThumb);
        loadImage(view, R.id.sport_item_home, item.strHomeTeamBadge);
        loadImage(view, R.id.sport_item_away, item.strAwayTeamBadge);
        setText(view, R.id.sport_item_title, item.strEvent);
        String score = "null".equals(item.intHomeScore) ? "" : " " + item.intHomeScore + " - " + item.intAwayScore;
        setText(view, R.id.sport_item_subtitle, item.strLeague + score + " " + item.strStatus);
        setText(view, R.id.sport_item_time, eventTime(item.strTimestamp, item.dateEvent));
    }
}
