package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavo.ibo4k.sport.utilis.ImageLoader;
import com.renvavo.ibo4k.sport.utilis.Utilits;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class TVEventAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<TVEventPortal> list;

    public TVEventAdapter(Context context, ArrayList<TVEventPortal> list) {
        this.context = context;
        this.list = list;
    }

    public void updateEvent(ArrayList<TVEventPortal> items) {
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sport_event, parent, false);
        TVEventPortal item = list.get(position);
        String[] when = item.getkstrTimeStamp() == null || item.getkstrTimeStamp().isEmpty() ? null : Utilits.converttime(item.getkstrTimeStamp());
        ImageView thumb = view.findViewById(R.id.sport_item_icon);
        thumb.setTag(item.getkstrEventThumb());
        new ImageLoader(context, thumb).execute(item.getkstrEventThumb());
        ImageView logo = view.findViewById(R.id.sport_item_home);
        logo.setTag(item.getkstrLogo());
        new ImageLoader(context, logo).execute(item.getkstrLogo());
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getkstrEvent());
        ((TextView) view.findViewById(R.id.sport_item_subtitle)).setText(item.getkstrSport());
        ((TextView) view.findViewById(R.id.sport_item_time)).setText(when == null ? item.getkstrTimeStamp() : when[0] + " " + when[1]);
        return view;
    }
}
