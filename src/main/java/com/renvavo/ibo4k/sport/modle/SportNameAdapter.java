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

import java.util.ArrayList;

import iptv.smarters.youtivi.R;

public class SportNameAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final ArrayList<SportPortal> list;
    private ArrayList<SportPortal> all = new ArrayList<>();

    public SportNameAdapter(Context context, ArrayList<SportPortal> list) {
        this.context = context;
        this.list = list;
    }

    public void updatesports(ArrayList<SportPortal> items) {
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_sport_name, parent, false);
        SportPortal item = list.get(position);
        ImageView icon = view.findViewById(R.id.sport_item_icon);
        icon.setTag(item.getSporticon());
        new ImageLoader(context, icon).execute(item.getSporticon());
        ((TextView) view.findViewById(R.id.sport_item_title)).setText(item.getSportname());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                ArrayList<SportPortal> found = new ArrayList<>();
                for (SportPortal item : all) {
                    if (query.isEmpty() || item.getSportname().toLowerCase().contains(query)) {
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
                list.addAll((ArrayList<SportPortal>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
