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

public class CalanderEventAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CanalderEventportal> list;

    public CalanderEventAdapter(Context context, ArrayList<CanalderEventportal> list) {
        this.context = context;
        this.list = list;
    }

    public void updateEvent(ArrayList<CanalderEventportal> items) {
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
        CanalderEventportal item = list.get(position);
        String[] when = item.strTimestamp == null || item.strTimestamp.isEmpty() ? null : Utilits.converttime(item.strTimestamp);
        ImageView thumb = view.findViewById(R.id.sport_item_icon);
        thumb.setTag(item.strThumb);
        new ImageLoader(context, thumb).execute(item.strThumb);
        ImageView home = view.findViewById(R.id.sport_item_home);
        home.setTag(item.strHomeTeamBadge);
        new ImageLoader(context, home).execute(item.strHomeTeamBadge);
        ImageView away = view.findViewById(R.id.sport_item_away);
        away.setTag(item.strAwayTeamBadge);
        new ImageLoader(context, away).execute(item.strAwayTeamBadge);
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.strEvent);
        ((TextView) view.findViewById(R.id.sport_item_subtitle)).setText(item.strLeague + " " + item.intHomeScore + " - " + item.intAwayScore + " " + item.strStatus);
        ((TextView) view.findViewById(R.id.sport_item_time)).setText(when == null ? item.dateEvent : when[0] + " " + when[1]);
        return view;
    }
}
