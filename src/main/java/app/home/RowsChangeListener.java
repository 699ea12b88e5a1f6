/*
 * Keeps the three home rows in step with their database query results. Each instance watches one
 * query (0 live, 1 movies, any other value series) and, on every change, shows or hides that row's
 * title and list. It points the row's adapter at the results or at an empty list, and marks the
 * row visible and loaded on the owning HomeFragment. It then asks the fragment to recompute its
 * layout.
 */
package app.home;

import android.view.View;

import app.lists.MultiTypeMediaAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import home.HomeFragment;

/**
 * One listener per row; the loaded flags it sets let the fragment tell which queries have reported
 * at least once.
 */
public final class RowsChangeListener implements RealmChangeListener {
    public final int kind;
    public final HomeFragment owner;

    public RowsChangeListener(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange(Object obj) {
        switch (this.kind) {
            case 0: {
                RealmResults realmResults = (RealmResults) obj;
                HomeFragment fragment = this.owner;
                if (realmResults == null || realmResults.isEmpty()) {
                    fragment.binding.liveTitle.setVisibility(View.GONE);
                    fragment.binding.liveRows.setVisibility(View.GONE);
                    MultiTypeMediaAdapter adapter = fragment.liveAdapter;
                    // A fresh empty list replaces the adapter's items, so the hidden row holds no
                    // stale results from an earlier change.
                    adapter.items = new ArrayList();
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.binding.liveTitle.setVisibility(View.VISIBLE);
                    fragment.binding.liveRows.setVisibility(View.VISIBLE);
                    MultiTypeMediaAdapter adapter = fragment.liveAdapter;
                    // The adapter keeps the live RealmResults itself rather than a copy, so later
                    // reads see the query's current contents.
                    adapter.items = realmResults;
                    adapter.notifyDataSetChanged();
                    // Only non-empty rows are added to visibleRows, which the fragment can use to
                    // know which rows can take focus.
                    fragment.visibleRows.add(fragment.binding.liveRows);
                }
                // Set on the first change whether or not results arrived, so an empty query still
                // counts as loaded.
                if (!fragment.liveLoaded) {
                    fragment.liveLoaded = true;
                }
                // Called after every change, including empty ones, so the layout reflects the row
                // that was just hidden or shown.
                HomeFragment.updateLayout(fragment);
                return;
            }
            case 1: {
                RealmResults realmResults = (RealmResults) obj;
                HomeFragment fragment = this.owner;
                if (realmResults == null || realmResults.isEmpty()) {
                    fragment.binding.movieTitle.setVisibility(View.GONE);
                    fragment.binding.movieRows.setVisibility(View.GONE);
                    MultiTypeMediaAdapter adapter = fragment.movieAdapter;
                    adapter.items = new ArrayList();
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.binding.movieTitle.setVisibility(View.VISIBLE);
                    fragment.binding.movieRows.setVisibility(View.VISIBLE);
                    MultiTypeMediaAdapter adapter = fragment.movieAdapter;
                    adapter.items = realmResults;
                    adapter.notifyDataSetChanged();
                    fragment.visibleRows.add(fragment.binding.movieRows);
                }
                if (!fragment.movieLoaded) {
                    fragment.movieLoaded = true;
                }
                // Same sequence for the movie row: visibility, adapter items, visibleRows, loaded
                // flag, then layout.
                HomeFragment.updateLayout(fragment);
                return;
            }
            default: {
                RealmResults realmResults = (RealmResults) obj;
                HomeFragment fragment = this.owner;
                if (realmResults == null || realmResults.isEmpty()) {
                    fragment.binding.seriesTitle.setVisibility(View.GONE);
                    fragment.binding.seriesRows.setVisibility(View.GONE);
                    MultiTypeMediaAdapter adapter = fragment.seriesAdapter;
                    adapter.items = new ArrayList();
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.binding.seriesTitle.setVisibility(View.VISIBLE);
                    fragment.binding.seriesRows.setVisibility(View.VISIBLE);
                    MultiTypeMediaAdapter adapter = fragment.seriesAdapter;
                    adapter.items = realmResults;
                    adapter.notifyDataSetChanged();
                    fragment.visibleRows.add(fragment.binding.seriesRows);
                }
                if (!fragment.seriesLoaded) {
                    fragment.seriesLoaded = true;
                }
                // Series row finishes the same way, so any of the three listeners can trigger the
                // layout update.
                HomeFragment.updateLayout(fragment);
                return;
            }
        }
    }
}
