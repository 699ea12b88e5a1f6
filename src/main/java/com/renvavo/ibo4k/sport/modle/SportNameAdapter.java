package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class SportNameAdapter extends FilterableSportAdapter<SportPortal> {
    public SportNameAdapter(Context context, ArrayList<SportPortal> list) {
        super(context, list, R.layout.item_sport_name);
    }

    public void updatesports(ArrayList<SportPortal> items) {
        update(items);
    }

    @Override
    public void bind(View view, SportPortal item) {
        loadImage(view, R.id.sport_item_icon, item.getSporticon());
        setText(view, R.id.sport_item_title, item.getSportname());
    }

    @Override
    public boolean matches(SportPortal item, String query) {
        return item.getSportname().toLowerCase().contains(query);
    }
}
