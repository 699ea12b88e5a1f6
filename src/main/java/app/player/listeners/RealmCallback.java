/*
 * Swaps newly delivered Realm results into a list adapter and then notifies an optional channels
 * callback. Type 0 works on a movie list fragment's movieAdapter, and any other value works on a
 * series list fragment's seriesAdapter. After handling a delivery, the results drop all their
 * change listeners, so each instance handles one change.
 */
package app.player.listeners;

import app.callbacks.ChannelsCallback;
import app.lists.RealmListAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;

public final class RealmCallback implements RealmChangeListener {

    public final int type;
    public final BaseFragment fragment;
    public final ChannelsCallback callback;

    public RealmCallback(BaseFragment fragment, ChannelsCallback callback, int type) {
        this.type = type;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onChange(Object obj) {
        switch (type) {
            case 0:
                MovieListFragment movieFragment = (MovieListFragment) fragment;
                RealmResults results = (RealmResults) obj;
                RealmListAdapter adapter = movieFragment.movieAdapter;
                // A fragment whose adapter is still null skips the swap, but the callback is still
                // notified and the listeners are still removed below.
                if (adapter != null) {
                    // With autoUpdate on, the adapter's listener moves from the previous results
                    // to the new ones, so later changes to the new set refresh the list. The old
                    // set is detached only while isDataValid reports true.
                    if (adapter.autoUpdate) {
                        RealmResults previous = adapter.adapterData;
                        if (adapter.isDataValid()) {
                            adapter.removeListener(previous);
                        }

                        if (results != null) {
                            adapter.addListener(results);
                        }
                    }
                    // The data is replaced and the list redrawn whether or not autoUpdate is set.
                    adapter.adapterData = results;
                    adapter.notifyDataSetChanged();
                }

                ChannelsCallback channelsCallback2 = callback;
                if (channelsCallback2 != null) {
                    channelsCallback2.onDataChanged();
                }

                results.removeAllChangeListeners();
                break;
            default:
                // The same steps as type 0, applied to the series fragment's adapter.
                SeriesListFragment seriesFragment = (SeriesListFragment) fragment;
                RealmResults seriesResults = (RealmResults) obj;
                RealmListAdapter seriesAdapter = seriesFragment.seriesAdapter;
                if (seriesAdapter != null) {
                    if (seriesAdapter.autoUpdate) {
                        RealmResults previousSeries = seriesAdapter.adapterData;
                        if (seriesAdapter.isDataValid()) {
                            seriesAdapter.removeListener(previousSeries);
                        }

                        if (seriesResults != null) {
                            seriesAdapter.addListener(seriesResults);
                        }
                    }
                    seriesAdapter.adapterData = seriesResults;
                    seriesAdapter.notifyDataSetChanged();
                }

                ChannelsCallback channelsCallback22 = callback;
                if (channelsCallback22 != null) {
                    channelsCallback22.onDataChanged();
                }

                seriesResults.removeAllChangeListeners();
                break;
        }
    }
}
