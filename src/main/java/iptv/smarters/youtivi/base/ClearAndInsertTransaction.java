/*
 * Realm transaction that deletes every stored row of one content type and inserts a new list in
 * its place, all in one write. The kind picks the type, and the inserted items must be Realm
 * objects of the matching class.
 */
package iptv.smarters.youtivi.base;

import io.realm.Realm;

import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.List;

public final class ClearAndInsertTransaction implements Realm.Transaction, listeners.ListenerEvent {
    public final int kind;
    public final List items;

    public ClearAndInsertTransaction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Kind 3 is not a named case, so this constructor always clears and inserts channels.
     */
    public ClearAndInsertTransaction(analytics.EventInfo eventInfo, List list) {
        this.kind = 3;
        this.items = list;
    }

    @Override
    public void invoke(Object obj) {
        // Nothing is reported to the listener for this event.
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0:
                realm.where(MovieModel.class).findAll().deleteAllFromRealm();
                realm.insert(this.items);
                return;
            case 1:
                // Clearing series also clears every stored episode, though only the given list is
                // inserted back.
                realm.where(EpisodeModel.class).findAll().deleteAllFromRealm();
                realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
                realm.insert(this.items);
                return;
            default:
                realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realm.insert(this.items);
                return;
        }
    }
}
