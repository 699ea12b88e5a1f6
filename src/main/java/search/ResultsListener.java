package search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.MultiTypeMediaAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

public final class ResultsListener implements RealmChangeListener {
    public final SearchFragment fragment;
    public final int kind;

    public ResultsListener(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChange(Object obj) {
        RealmResults results = (RealmResults) obj;
        View title;
        RecyclerView row;
        MultiTypeMediaAdapter adapter;
        switch (kind) {
            case 0:
                title = fragment.binding.liveTitle;
                row = fragment.binding.liveRows;
                adapter = fragment.liveAdapter;
                break;
            case 1:
                title = fragment.binding.movieTitle;
                row = fragment.binding.movieRows;
                adapter = fragment.movieAdapter;
                break;
            default:
                title = fragment.binding.seriesTitle;
                row = fragment.binding.seriesRows;
                adapter = fragment.seriesAdapter;
        }
        if (results.isEmpty()) {
            title.setVisibility(View.GONE);
            row.setVisibility(View.GONE);
            adapter.items = new ArrayList();
        } else {
            title.setVisibility(View.VISIBLE);
            row.setVisibility(View.VISIBLE);
            adapter.items = results;
            fragment.focusableViews.add(row);
        }
        adapter.notifyDataSetChanged();
    }
}
