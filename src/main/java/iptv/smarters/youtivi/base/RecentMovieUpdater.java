/*
 * Realm transaction that copies a saved playback position onto the first stored movie whose name
 * matches the resume entry, and marks that movie recent. Kind 0 copies the recent flag, pro and
 * time, while kind 1 and any other kind also copy the tmdb id. If no movie matches, the store is
 * unchanged.
 */
package iptv.smarters.youtivi.base;

import io.realm.Realm;
import io.realm.RealmQuery;

import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.ResumeModel;

public final class RecentMovieUpdater implements Realm.Transaction {
    public final int kind;
    public final ResumeModel resume;

    public RecentMovieUpdater(ResumeModel resumeModel, int kind) {
        this.kind = kind;
        this.resume = resumeModel;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0: {
                // Must run inside a Realm write, since it modifies a managed MovieModel.
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("name", this.resume.getName());
                // findFirst returns null when no name matches, which is why the update is guarded.
                MovieModel movieModel = (MovieModel) query.findFirst();
                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setPro(this.resume.getPro());
                    // The stored time field takes the resume entry's last position value.
                    movieModel.setTime(this.resume.getLast_position());
                    return;
                }
                return;
            }
            case 1: {
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("name", this.resume.getName());
                MovieModel movieModel = (MovieModel) query.findFirst();
                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setPro(this.resume.getPro());
                    movieModel.setTime(this.resume.getLast_position());
                    // Kind 1 and the default branch are identical, so callers passing 1 or 2 get
                    // the same result.
                    movieModel.setTmdb_id(this.resume.getTmdb_id());
                    return;
                }
                return;
            }
            default: {
                RealmQuery query = realm.where(MovieModel.class);
                query.equalTo("name", this.resume.getName());
                MovieModel movieModel = (MovieModel) query.findFirst();
                if (movieModel != null) {
                    movieModel.setIs_recent(true);
                    movieModel.setPro(this.resume.getPro());
                    movieModel.setTime(this.resume.getLast_position());
                    movieModel.setTmdb_id(this.resume.getTmdb_id());
                    return;
                }
                return;
            }
        }
    }
}
