package com.renvavo.ibo4k.sport.modle;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public abstract class FilterableSportAdapter<T> extends SportListAdapter<T> implements Filterable {
    private ArrayList<T> all = new ArrayList<>();

    public FilterableSportAdapter(Context context, ArrayList<T> list, int layout) {
        super(context, list, layout);
        all = new ArrayList<>(list);
    }

    public abstract boolean matches(T item, String query);

    protected final void update(ArrayList<T> items) {
        all = new ArrayList<>(items);
        show(items);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                ArrayList<T> found = new ArrayList<>();
                for (T item : all) {
                    if (query.isEmpty() || matches(item, query)) {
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
                show((ArrayList<T>) results.values);
            }
        };
    }
}
