package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class CalanderDateAdapter extends SportListAdapter<CalanderDatePortal> {
    public CalanderDateAdapter(Context context, ArrayList<CalanderDatePortal> list) {
        super(context, list, R.layout.item_sport_date);
    }

    public void updatedatelist(ArrayList<CalanderDatePortal> items) {
        show(items);
    }

    @Override
    public void bind(View view, CalanderDatePortal item) {
        setText(view, R.id.sport_item_title, item.getmDate());
    }
}
