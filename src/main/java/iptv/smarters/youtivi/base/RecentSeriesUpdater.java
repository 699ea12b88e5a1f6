/*
 * Realm transaction that restores a series' watch progress. It finds the first stored series whose
 * name matches the resume entry, marks it recent and copies the season and episode positions.
 * Every kind runs the same update, so the kind value does not change the result, and a series that
 * is not stored is skipped.
 */
package iptv.smarters.youtivi.base;

import io.realm.Realm;
import io.realm.RealmQuery;

import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.SeriesModel;

public final class RecentSeriesUpdater implements Realm.Transaction {
    public final int kind;
    public final ResumeSeriesModel resume;

    public RecentSeriesUpdater(ResumeSeriesModel resumeSeriesModel, int kind) {
        this.kind = kind;
        this.resume = resumeSeriesModel;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0: {
                // Must run inside a Realm write; ApiCallback runs it with executeTransactionAsync,
                // so the change commits on a background thread.
                RealmQuery query = realm.where(SeriesModel.class);
                // Matching is by exact name, so a series whose name changed in a new response does
                // not receive its old progress.
                query.equalTo("name", this.resume.getName());
                SeriesModel seriesModel = (SeriesModel) query.findFirst();
                // If several series share the name, only the first one found gets the positions.
                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);
                    seriesModel.setSeason_pos(this.resume.getSeason_pos());
                    seriesModel.setEpisode_pos(this.resume.getEpisode_pos());
                    return;
                }
                return;
            }
            case 1: {
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.resume.getName());
                SeriesModel seriesModel = (SeriesModel) query.findFirst();
                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);
                    seriesModel.setSeason_pos(this.resume.getSeason_pos());
                    seriesModel.setEpisode_pos(this.resume.getEpisode_pos());
                    return;
                }
                return;
            }
            default: {
                RealmQuery query = realm.where(SeriesModel.class);
                query.equalTo("name", this.resume.getName());
                SeriesModel seriesModel = (SeriesModel) query.findFirst();
                if (seriesModel != null) {
                    seriesModel.setIs_recent(true);
                    seriesModel.setSeason_pos(this.resume.getSeason_pos());
                    seriesModel.setEpisode_pos(this.resume.getEpisode_pos());
                    return;
                }
                return;
            }
        }
    }
}
