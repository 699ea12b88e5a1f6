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

public class ChannelAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ChannelPortal> list;

    public ChannelAdapter(Context context, ArrayList<ChannelPortal> list) {
        this.context = context;
        this.list = list;
    }

    public void updateChannel(ArrayList<ChannelPortal> items) {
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sport_channel, parent, false);
        ChannelPortal item = list.get(position);
        ImageView logo = view.findViewById(R.id.sport_item_icon);
        logo.setTag(item.getStrLogo());
        new ImageLoader(context, logo).execute(item.getStrLogo());
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getStrChannel());
        return view;
    }
}
