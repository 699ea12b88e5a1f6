/*
 * Handles the outcome of loading a playlist for a ContentLoader. onResult sorts the entries into
 * live, movie and series lists by URL and name, and stores them on the application. It then either
 * shows the cached channels, if they are still fresh, or starts a LoadTask whose results go to a
 * ListUpdateHandler and whose errors come back to a new callback of kind 5. runAction maps its
 * kind to reload, finish, failure with a message, or task-failure handling.
 */
package iptv.smarters.youtivi.base;

import android.widget.Toast;

import io.realm.RealmResults;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.models.EPGChannel;

import java.util.ArrayList;
import java.util.List;

import playlist.PlaylistEntry;
import tasks.LoadTask;
import tasks.ResultListener;

public final class LoadResultCallback extends ResultListener {
    public final int kind;
    public final ContentLoader owner;

    public LoadResultCallback(ContentLoader contentLoader, int kind) {
        this.kind = kind;
        this.owner = contentLoader;
    }

    public void runAction() {
        // Kinds 2, 5 and any other unlisted value all reach onTaskFailed through the default
        // branch.
        switch (this.kind) {
            case 0:
                this.owner.reload();
                return;
            case 1:
                ContentLoader.setLoading(false);
                if (!this.owner.destroyed) {
                    this.owner.onLoadFinished(true);
                    return;
                }
                return;
            case 3:
                if (!this.owner.destroyed) {
                    this.owner.onLoadFinished(false);
                    Toast.makeText(this.owner.getApplicationContext(), this.owner.wordModel.getUser_incorrect(), Toast.LENGTH_SHORT).show();
                }
                ContentLoader.setLoading(false);
                return;
            default:
                this.owner.onTaskFailed();
                return;
        }
    }

    @Override
    public void onResult(Object obj) {
        List<PlaylistEntry> result = (List) obj;
        // An empty playlist ends the load as unsuccessful and shows the incorrect-user message.
        if (result.isEmpty()) {
            this.owner.onLoadFinished(false);
            Toast.makeText(this.owner.getApplicationContext(), this.owner.wordModel.getUser_incorrect(), Toast.LENGTH_SHORT).show();
        } else if (!this.owner.destroyed) {

            ArrayList<PlaylistEntry> liveList     = new ArrayList<>();
            ArrayList<PlaylistEntry> movieList    = new ArrayList<>();
            ArrayList<PlaylistEntry> seriesList   = new ArrayList<>();

            for (PlaylistEntry ch : result) {
                // A null URL becomes empty, which sends the entry to section -1 so it is dropped.
                String match = (ch.url != null) ? ch.url : "";
                String name = ch.getName().toLowerCase();

                int section;
                if (match != null && !match.isEmpty()) {
                    // Movie tests come first, so an entry matching both movie and series goes to
                    // movies. The URL is not lowercased, so for example .../Movie/1 fails the
                    // movie/ test while .../movie/1 passes.
                    if (match.contains("movie/") || match.contains("=movie") || match.contains("==movie") ||
                            match.contains("movies/") || match.contains("vod/") || match.contains("video/") ||
                            name.contains("vod") || name.contains("movie")) {
                        section = 1;
                    } else if (match.contains("series/") || name.contains("series")) {
                        section = 2;
                    } else {
                        section = 0; // default to LIVE
                    }
                } else {
                    section = -1;
                }

                // Only add if it was properly sectioned
                if (section != -1) {
                    if (section == 0) {
                        liveList.add(ch);
                    } else if (section == 1) {
                        movieList.add(ch);
                    } else {
                        seriesList.add(ch);
                    }
                }
            }

            // Hand the sorted lists to the application
            MyApp app = (MyApp) this.owner.getApplicationContext();
            app.liveList = liveList;
            app.movieList = movieList;
            app.seriesList = seriesList;

            RealmResults cachedChannels =
                    this.owner.realm.where(EPGChannel.class).findAll();

            List favorites = this.owner.prefs.getFavoriteChannels();
            List recents   = this.owner.prefs.getLockedChannels();

            if (!cachedChannels.isEmpty() && !ContentLoader.forceReload) {
                long nowSeconds   = System.currentTimeMillis() / 1000L;
                long cacheIssued  = this.owner.prefs.getLastUpdateTime();
                // The freshness window in seconds is the update interval times 72000, that is 20
                // hours per unit; for example, an interval of 2 gives 144000 s.
                long cacheDurSecs = this.owner.prefs.getUpdateInterval() * 20L * 60L * 60L;  // 20 hours in seconds
                // lastUpdateTime is compared with seconds, so it must be stored in seconds. For
                // example, a cache issued at 1000000 with interval 1 stays fresh through 1072000.
                if (nowSeconds <= cacheIssued + cacheDurSecs) {
                    // Stored channels are still fresh: show them
                    List<EPGChannel> toDisplay = new ArrayList<>(cachedChannels);
                    if (!this.owner.destroyed) {
                        this.owner.showChannels(toDisplay);
                    }
                    ContentLoader.setLoading(false);
                    return;
                }
            }

            // A still-running task is flagged and cancelled before it is replaced in loadTask.
            if (this.owner.loadTask != null &&
                    !this.owner.loadTask.finished) {
                this.owner.loadTask.cancelRequested = true;
                this.owner.loadTask.cancel(true);
            }

            // The kind 1 handler treats the result as channels and compares it against
            // cachedChannels; errors go to a kind 5 callback, which reaches onTaskFailed.
            this.owner.loadTask =
                    new LoadTask(this
                            .owner, 0);
            this.owner.loadTask.resultListener =
                    new ListUpdateHandler(this
                            .owner, cachedChannels, favorites, recents, 1);
            this.owner.loadTask.errorListener =
                    new LoadResultCallback(this
                            .owner, 5);
            (this.owner.loadTask).execute(null, null);
        }
        // Loading is cleared here even though a new task may still be running.
        ContentLoader.setLoading(false);
    }
}
