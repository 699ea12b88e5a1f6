package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class LeaguesAdapter extends FilterableSportAdapter<LeaguesPortal> {
    public LeaguesAdapter(Context context, ArrayList<LeaguesPortal> list) {
        super(context, list, R.layout.item_sport_league);
    }

    public void updateLeagues(ArrayList<LeaguesPortal> items) {
        update(items);
    }

    @Override
    public void bind(View view, LeaguesPortal item) {
        setText(view, R.id.sport_item_title, item.getNameLeague());
        setText(view, R.id.sport_item_subtitle, item.getstrSport());
    }

    @Override
    public boolean matches(LeaguesPortal item, String query) {
        return item.getNameLeague().toLowerCase().contains(query) || item.getstrSport().toLowerCase().contains(query);
    }
}
