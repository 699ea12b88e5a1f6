package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavo.ibo4k.sport.utilis.ImageLoader;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class SportNameAdapterCalander extends BaseAdapter {
    private final Context context;
    private final ArrayList<SportPortalcalander> list;

    public SportNameAdapterCalander(Context context, ArrayList<SportPortalcalander> list) {
        this.context = context;
        this.list = list;
    }

    public void updatesports(ArrayList<SportPortalcalander> items) {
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sport_name, parent, false);
        SportPortalcalander item = list.get(position);
        ImageView icon = view.findViewById(R.id.sport_item_icon);
        icon.setTag(item.getSporticon());
        new ImageLoader(context, icon).execute(item.getSporticon());
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getSportname());
        return view;
    }
}
