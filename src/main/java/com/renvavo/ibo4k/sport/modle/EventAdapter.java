package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavo.ibo4k.sport.utilis.ImageLoader;
import com.renvavo.ibo4k.sport.utilis.Utilits;

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class EventAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<EventPortal> list;
    private ArrayList<EventPortal> all = new ArrayList<>();

    public EventAdapter(Context context, ArrayList<EventPortal> list) {
        this.context = context;
        this.list = list;
    }

    public void updateEvent(ArrayList<EventPortal> items) {
        all = new ArrayList<>(items);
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
        EventPortal item = list.get(position);
        String[] when = item.getMstrTimestamp() == null || item.getMstrTimestamp().isEmpty() ? null : Utilits.converttime(item.getMstrTimestamp());
        ImageView thumb = view.findViewById(R.id.sport_item_icon);
        thumb.setTag(item.getMstrThumb());
        new ImageLoader(context, thumb).execute(item.getMstrThumb());
        ImageView home = view.findViewById(R.id.sport_item_home);
        home.setTag(item.getMstrHomeTeamBadge());
        new ImageLoader(context, home).execute(item.getMstrHomeTeamBadge());
        ImageView away = view.findViewById(R.id.sport_item_away);
        away.setTag(item.getMstrAwayTeamBadge());
        new ImageLoader(context, away).execute(item.getMstrAwayTeamBadge());
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getMstrEvent());
        ((TextView) view.findViewById(R.id.sport_item_subtitle)).setText(item.getMstrLeague());
        ((TextView) view.findViewById(R.id.sport_item_time)).setText(when == null ? item.getMdateEvent() : when[0] + " " + when[1]);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                ArrayList<EventPortal> found = new ArrayList<>();
                for (EventPortal item : all) {
                    if (query.isEmpty() || item.getMstrEvent().toLowerCase().contains(query) || item.getMstrLeague().toLowerCase().contains(query)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                list.clear();
                list.addAll((ArrayList<EventPortal>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
