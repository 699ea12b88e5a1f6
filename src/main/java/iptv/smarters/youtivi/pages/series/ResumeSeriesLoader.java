/*
 * Completion callback that refreshes the recent-series list held in the fragment's preferences
 * object. Mode 0 rebuilds the list from the Realm database. Every other mode copies the list
 * returned by the AppPreferences instance for the fragment's activity.
 */
package iptv.smarters.youtivi.pages.series;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LoadCallback;
import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.ArrayList;

public final class ResumeSeriesLoader implements LoadCallback {
    public final int mode;
    public final SeriesFragment fragment;

    public ResumeSeriesLoader(SeriesFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        switch(this.mode) {
            case 0: {
                SeriesFragment f = this.fragment;
                AppPreferences preferences = f.preferences;
                AppPreferences instance = AppPreferences.getInstance(f.getActivity());
                
                
                ArrayList resume = new ArrayList();
                // Selects every stored SeriesModel flagged is_recent and copies only its name,
                // season position and episode position into a new ResumeSeriesModel, keeping the
                // point where each series was left off.
                RealmQuery query = instance.realm.where(SeriesModel.class);
                query.equalTo("is_recent", true);
                RealmResults realmResults = query.findAll();

                java.util.Iterator iterator = realmResults.iterator();
                while (iterator.hasNext()) {
                    SeriesModel seriesModel = (SeriesModel)iterator.next();
                    ResumeSeriesModel resumeSeriesModel = new ResumeSeriesModel();
                    resumeSeriesModel.setName(seriesModel.getName());
                    resumeSeriesModel.setSeason_pos(seriesModel.getSeason_pos());
                    resumeSeriesModel.setEpisode_pos(seriesModel.getEpisode_pos());
                    resume.add(resumeSeriesModel);
                }

                // The new list is handed whole to setRecentSeries; with no recent rows it is
                // empty.
                preferences.setRecentSeries(resume);
                return;
            }
            // Mode 1 and any value other than 0 behave the same: they read through getRecentSeries
            // and write back through the fragment's own preferences field.
            case 1: {
                SeriesFragment f = this.fragment;
                f.preferences.setRecentSeries(AppPreferences.getInstance(f.getActivity()).getRecentSeries());
                return;
            }
            default: {
                SeriesFragment f = this.fragment;
                f.preferences.setRecentSeries(AppPreferences.getInstance(f.getActivity()).getRecentSeries());
            }
        }
    }
}
