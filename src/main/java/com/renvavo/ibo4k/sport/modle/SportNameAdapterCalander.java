package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class SportNameAdapterCalander extends SportListAdapter<SportPortalcalander> {
    public SportNameAdapterCalander(Context context, ArrayList<SportPortalcalander> list) {
        super(context, list, R.layout.item_sport_name);
    }

    public void updatesports(ArrayList<SportPortalcalander> items) {
        show(items);
    }

    @Override
    public void bind(View view, SportPortalcalander item) {
        loadImage(view, R.id.sport_item_icon, item.getSporticon());
        setText(view, R.id.sport_item_title, item.getSportname());
    }
}
