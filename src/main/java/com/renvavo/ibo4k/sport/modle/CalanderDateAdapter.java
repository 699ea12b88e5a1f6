package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class CalanderDateAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CalanderDatePortal> list;

    public CalanderDateAdapter(Context context, ArrayList<CalanderDatePortal> list) {
        this.context = context;
        this.list = list;
    }

    public void updatedatelist(ArrayList<CalanderDatePortal> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sport_date, parent, false);
        CalanderDatePortal item = list.get(position);
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getmDate());
        return view;
    }
}
