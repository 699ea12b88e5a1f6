package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;


import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class LeaguesAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<LeaguesPortal> list;
    private ArrayList<LeaguesPortal> all = new ArrayList<>();

    public LeaguesAdapter(Context context, ArrayList<LeaguesPortal> list) {
        this.context = context;
        this.list = list;
    }

    public void updateLeagues(ArrayList<LeaguesPortal> items) {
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sport_league, parent, false);
        LeaguesPortal item = list.get(position);
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getNameLeague());
        ((TextView) view.findViewById(R.id.sport_item_subtitle)).setText(item.getstrSport());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                ArrayList<LeaguesPortal> found = new ArrayList<>();
                for (LeaguesPortal item : all) {
                    if (query.isEmpty() || item.getNameLeague().toLowerCase().contains(query) || item.getstrSport().toLowerCase().contains(query)) {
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
                list.addAll((ArrayList<LeaguesPortal>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
