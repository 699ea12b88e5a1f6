/*
 * Realm transaction that finds the first stored channel, movie or series whose name field equals
 * the given name and sets one boolean flag on it. The kind decides both the table and the flag,
 * and a name with no match is skipped without error. The class also acts as a listener event that
 * passes the name to a playback listener.
 */
package iptv.smarters.youtivi.base;


import io.realm.Realm;

import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

public final class FavoriteMarker implements Realm.Transaction, listeners.ListenerEvent {
    /**
     * Kinds 0, 7 and 9 set channel favorite; 1, 8 and 10 set channel locked; 2, 4, 11 and any
     * other value set movie favorite; 3, 5 and 6 set series favorite.
     */
    public final int kind;
    public final String name;

    public FavoriteMarker(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    public FavoriteMarker(analytics.EventInfo eventInfo, String sessionId, long tmdbId, long timestamp) {
        // Kind 12 falls to the default case, so executing this instance marks as favorite a movie
        // named by the session id.
        this.kind = 12;
        this.name = sessionId;
    }

    @Override
    public void invoke(Object obj) {
        // The cast throws ClassCastException if the object passed in is not a PlaybackListener.
        analytics.PlaybackListener listener = (analytics.PlaybackListener) obj;
        listener.onEvent(this.name);
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0: {
                // Only the first match is changed; other rows sharing the name keep their old
                // flag.
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
                if (channel != null) {
                    channel.setIs_favorite(true);
                }
                return;
            }
            case 1: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
                if (channel != null) {
                    channel.setIs_locked(true);
                }
                return;
            }
            case 2: {
                MovieModel movieModel = realm.where(MovieModel.class).equalTo("name", this.name).findFirst();
                if (movieModel != null) {
                    movieModel.setIs_favorite(true);
                }
                return;
            }
            case 3: {
                SeriesModel seriesModel = realm.where(SeriesModel.class).equalTo("name", this.name).findFirst();
                if (seriesModel != null) {
                    seriesModel.setIs_favorite(true);
                }
                return;
            }
            case 4: {
                MovieModel movieModel = realm.where(MovieModel.class).equalTo("name", this.name).findFirst();
                if (movieModel != null) {
                    movieModel.setIs_favorite(true);
                }
                return;
            }
            case 5: {
                SeriesModel seriesModel = realm.where(SeriesModel.class).equalTo("name", this.name).findFirst();
                if (seriesModel != null) {
                    seriesModel.setIs_favorite(true);
                }
                return;
            }
            case 6: {
                SeriesModel seriesModel = realm.where(SeriesModel.class).equalTo("name", this.name).findFirst();
                if (seriesModel != null) {
                    seriesModel.setIs_favorite(true);
                }
                return;
            }
            case 7: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
                if (channel != null) {
                    channel.setIs_favorite(true);
                }
                return;
            }
            case 8: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
                if (channel != null) {
                    channel.setIs_locked(true);
                }
                return;
            }
            case 9: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
                if (channel != null) {
                    channel.setIs_favorite(true);
                }
                return;
            }
            case 10: {
                EPGChannel channel = realm.where(EPGChannel.class).equalTo("name", this.name).findFirst();
                if (channel != null) {
                    channel.setIs_locked(true);
                }
                return;
            }
            // Besides 2, 4 and 11, this branch covers kind 12 and any unknown kind, all of which
            // mark a movie favorite.
            default: {
                MovieModel movieModel = realm.where(MovieModel.class).equalTo("name", this.name).findFirst();
                if (movieModel != null) {
                    movieModel.setIs_favorite(true);
                }
                return;
            }
        }
    }
}
