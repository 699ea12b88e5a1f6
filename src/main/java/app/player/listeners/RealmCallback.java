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

    public RealmCallback(BaseFragment movieFragment, ChannelsCallback callback, int i) {
        this.type = i;
        this.fragment = movieFragment;
        this.callback = callback;
    }

    @Override
    public void onChange(Object obj) {
        switch (type) {
            case 0:
                MovieListFragment sFragment = (MovieListFragment) fragment;
                RealmResults results = (RealmResults) obj;
                RealmListAdapter adapter = sFragment.q0;
                if (adapter != null) {
                    if (adapter.d) {
                        RealmResults previous = adapter.g;
                        if (adapter.l()) {
                            adapter.m(previous);
                        }

                        if (results != null) {
                            adapter.j(results);
                        }
                    }
                    adapter.g = results;
                    adapter.notifyDataSetChanged();
                }

                ChannelsCallback channelsCallback2 = callback;
                if (channelsCallback2 != null) {
                    channelsCallback2.onDataChanged();
                }

                results.removeAllChangeListeners();
                break;
            default:
                SeriesListFragment mFragment = (SeriesListFragment) fragment;
                RealmResults seriesResults = (RealmResults) obj;
                RealmListAdapter seriesAdapter = mFragment.seriesAdapter;
                if (seriesAdapter != null) {
                    if (seriesAdapter.d) {
                        RealmResults previousSeries = seriesAdapter.g;
                        if (seriesAdapter.l()) {
                            seriesAdapter.m(previousSeries);
                        }

                        if (seriesResults != null) {
                            seriesAdapter.j(seriesResults);
                        }
                    }
                    seriesAdapter.g = seriesResults;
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
