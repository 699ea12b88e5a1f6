/*
 * Result listener for a background load that compares the freshly loaded list with the rows
 * already stored. It rewrites the store when needed, re-applies the favorite and second flag, and
 * then hands the list to the owner for display. Kind 0 handles movies and any other kind handles
 * channels.
 */
package iptv.smarters.youtivi.base;

import io.realm.RealmResults;

import iptv.smarters.youtivi.models.ResumeModel;

import java.util.List;

import tasks.ResultListener;

public final class ListUpdateHandler extends ResultListener {
    public final int kind;
    public final ContentLoader owner;
    public final RealmResults current;
    public final List favorites;
    public final List recents;

    public ListUpdateHandler(ContentLoader owner, RealmResults current, List favorites, List recents, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.current = current;
        this.favorites = favorites;
        this.recents = recents;
    }

    @Override
    public final void onResult(Object obj) {
        List newList = (List) obj;
        switch (this.kind) {
            case 0:
                // Rewrites only when forceReload is set or the count changed. For example, 120
                // stored and 120 loaded with forceReload false leaves the store as it is even if
                // the contents differ, yet the new list is still shown.
                if (ContentLoader.forceReload || this.current.size() != newList.size()) {
                    this.owner.realm.executeTransaction(new ClearAndInsertTransaction(0, newList));
                    // Flags must be re-applied after ClearAndInsertTransaction because the delete
                    // discarded them with the old rows.
                    if (!this.favorites.isEmpty()) {
                        for (String name : (List<String>) this.favorites) {
                            this.owner.realm.executeTransaction(new FavoriteMarker(name, 2));
                        }
                    }
                    if (!this.recents.isEmpty()) {
                        for (ResumeModel resumeModel : (List<ResumeModel>) this.recents) {
                            this.owner.realm.executeTransaction(new RecentMovieUpdater(resumeModel, 0));
                        }
                    }
                }
                if (!this.owner.destroyed) {
                    this.owner.showMovies(newList);
                    return;
                }
                return;
            default:
                if (ContentLoader.forceReload || this.current.size() != newList.size()) {
                    this.owner.realm.executeTransaction(new ClearAndInsertTransaction(2, newList));
                    if (!this.favorites.isEmpty()) {
                        for (String name : (List<String>) this.favorites) {
                            this.owner.realm.executeTransaction(new FavoriteMarker(name, 0));
                        }
                    }
                    if (!this.recents.isEmpty()) {
                        // For channels the second list holds plain names, which FavoriteMarker
                        // kind 1 marks locked.
                        for (String name : (List<String>) this.recents) {
                            this.owner.realm.executeTransaction(new FavoriteMarker(name, 1));
                        }
                    }
                }
                // Display runs whether or not the store was rewritten, but not after the owner is
                // destroyed.
                if (!this.owner.destroyed) {
                    this.owner.showChannels(newList);
                    return;
                }
                return;
        }
    }
}
