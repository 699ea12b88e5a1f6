/*
 * Saves a spinner's chosen sort order and reloads the list when that order changes. Type 0 stores
 * the index under vod_order for a movie list fragment and re-sorts it. Type 1 stores it under
 * series_order for a series list fragment and reloads its series. Any other type ignores the
 * selection.
 */
package app.player.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.live.DeferredTask;

import iptv.smarters.youtivi.pages.series.SeriesListFragment;


public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int type;
    public final Object target;

    public SpinnerSelectionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (type) {
            case 0:
                MovieListFragment fragment = (MovieListFragment) target;

                // A missing key reads as 1. When the chosen position already matches the stored
                // one, nothing is written or re-sorted, so the selection a spinner reports when it
                // first shows the saved value causes no reload.
                if (fragment.preferences.sharedPreferences.getInt("vod_order", 1) != position) {
                    SharedPreferences.Editor editor = fragment.preferences.sharedPreferences.edit();
                    editor.putInt("vod_order", position);
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, so reads made right after through these preferences already see
                    // the new order.
                    editor.apply();
                    fragment.applySortOrder();
                }
                break;
            case 1:
                final SeriesListFragment seriesFragment = (SeriesListFragment) target;

                if (seriesFragment.preferences.sharedPreferences.getInt("series_order", 1) != position) {
                    SharedPreferences.Editor editor = seriesFragment.preferences.sharedPreferences.edit();
                    editor.putInt("series_order", position);
                    editor.apply();
                    seriesFragment.loadSeries(new DeferredTask(4, seriesFragment));
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> s) {
        // No action needed
    }
}
