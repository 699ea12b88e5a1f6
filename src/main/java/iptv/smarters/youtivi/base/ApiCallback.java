/*
 * Retrofit callback that drives a staged content download for a ContentLoader, where the kind
 * chosen at construction says which request it answers. Each success, or each final failure,
 * starts the next request. On success the response body replaces the stored rows of that type in
 * Realm, and then the favorite names and resume entries passed in are re-applied as flags on the
 * fresh rows. Stages run in the order channels, movies, series, each with a fallback request, and
 * both series stages end by calling onLoadFinished(true). The owner's retryCount is shared by
 * every stage, and its destroyed flag stops the chain.
 */
package iptv.smarters.youtivi.base;

import iptv.smarters.youtivi.models.ResumeModel;
import iptv.smarters.youtivi.models.ResumeSeriesModel;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback {
    /**
     * Selects the stage, judged by what each branch re-requests on failure: 0 movies fallback, 1
     * series, 2 series fallback, 3 channels, 4 channels fallback, any other value movies.
     */
    public final int kind;
    public final ContentLoader owner;
    /**
     * Names to flag on the new rows; which flag and table they reach depends on kind, through the
     * FavoriteMarker kind used.
     */
    public final List names;
    /**
     * Movie stages expect ResumeModel elements and series stages ResumeSeriesModel, while channel
     * stages expect plain names that get marked locked; a wrong element type fails with
     * ClassCastException.
     */
    public final List resumes;

    public ApiCallback(ContentLoader contentLoader, List names, List resumes, int kind) {
        this.kind = kind;
        this.owner = contentLoader;
        this.names = names;
        this.resumes = resumes;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Each branch retries its own request while retryCount is below 2, so a stage that starts
        // at 0 gets three attempts: failures at counts 0 and 1 retry, and the third failure sees 2
        // and gives up. Nothing happens once the owner is destroyed.
        switch (this.kind) {
            case 0:
                if (!this.owner.destroyed) {
                    ContentLoader contentLoader = this.owner;
                    if (contentLoader.retryCount < 2) {
                        this.owner.retryCount++;
                        contentLoader.requestMoviesFallback();
                        return;
                    }
                    // Reset before moving on because the counter is shared; otherwise the next
                    // stage would start with its retries already used up.
                    this.owner.retryCount = 0;
                    this.owner.requestSeriesFallback();
                    return;
                }
                return;
            case 1:
                if (!this.owner.destroyed) {
                    ContentLoader contentLoader = this.owner;
                    if (contentLoader.retryCount < 2) {
                        this.owner.retryCount++;
                        contentLoader.requestSeries();
                        return;
                    }
                    // Series is the last stage, so running out of retries ends the load by calling
                    // onLoadFinished(true).
                    this.owner.onLoadFinished(true);
                    return;
                }
                return;
            case 2:
                if (!this.owner.destroyed) {
                    ContentLoader contentLoader = this.owner;
                    if (contentLoader.retryCount < 2) {
                        this.owner.retryCount++;
                        contentLoader.requestSeriesFallback();
                        return;
                    }
                    this.owner.onLoadFinished(true);
                    return;
                }
                return;
            case 3:
                if (!this.owner.destroyed) {
                    ContentLoader contentLoader = this.owner;
                    if (contentLoader.retryCount < 2) {
                        this.owner.retryCount++;
                        contentLoader.requestChannels();
                        return;
                    }
                    this.owner.retryCount = 0;
                    // After the primary channel request gives up, the chain tries the fallback
                    // channel source.
                    this.owner.requestChannelsFallback();
                    return;
                }
                return;
            case 4:
                if (!this.owner.destroyed) {
                    ContentLoader contentLoader = this.owner;
                    if (contentLoader.retryCount < 2) {
                        this.owner.retryCount++;
                        contentLoader.requestChannelsFallback();
                        return;
                    }
                    this.owner.retryCount = 0;
                    // A failing channel fallback does not abort; the chain continues with the
                    // movie fallback request.
                    this.owner.requestMoviesFallback();
                    return;
                }
                return;
            default:
                if (!this.owner.destroyed) {
                    ContentLoader contentLoader = this.owner;
                    if (contentLoader.retryCount < 2) {
                        this.owner.retryCount++;
                        contentLoader.requestMovies();
                        return;
                    }
                    this.owner.retryCount = 0;
                    // After the movie request gives up, the chain moves to the primary series
                    // request.
                    this.owner.requestSeries();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Stored data is written even when the owner is destroyed; only the next request or
        // completion call is skipped.
        switch (this.kind) {
            case 0: {
                if (response.body() != null) {
                    // A reply with a body counts as success and clears the shared retry counter
                    // before storage.
                    this.owner.retryCount = 0;
                    // Replaces all stored movies before the flags are applied, because the delete
                    // removes any flags set on the old rows.
                    this.owner.realm.executeTransaction(new ResponseSaveTransaction(response, 0));
                    List names = this.names;
                    if (!names.isEmpty()) {
                        Iterator it = names.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 4));
                        }
                    }
                    List resumes = this.resumes;
                    if (!resumes.isEmpty()) {
                        Iterator it = resumes.iterator();
                        while (it.hasNext()) {
                            // Kind 1 copies the recent flag, playback position and tmdb id onto
                            // the matching movie.
                            this.owner.realm.executeTransaction(new RecentMovieUpdater((ResumeModel) it.next(), 1));
                        }
                    }
                }
                if (!this.owner.destroyed) {
                    // Success on the movie fallback continues with the series fallback, not the
                    // primary series request.
                    this.owner.requestSeriesFallback();
                    return;
                }
                return;
            }
            case 1: {
                if (response.body() != null) {
                    this.owner.realm.executeTransaction(new ResponseSaveTransaction(response, 1));
                    List names = this.names;
                    if (!names.isEmpty()) {
                        Iterator it = names.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 5));
                        }
                    }
                    List resumes = this.resumes;
                    if (!resumes.isEmpty()) {
                        Iterator it = resumes.iterator();
                        while (it.hasNext()) {
                            // Series resume marks run asynchronously with no callback, so they may
                            // commit after onLoadFinished below has already run.
                            this.owner.realm.executeTransactionAsync(new RecentSeriesUpdater((ResumeSeriesModel) it.next(), 1), null);
                        }
                    }
                }
                if (!this.owner.destroyed) {
                    this.owner.onLoadFinished(true);
                    return;
                }
                return;
            }
            case 2: {
                if (response.body() != null) {
                    this.owner.realm.executeTransaction(new ResponseSaveTransaction(response, 2));
                    List names = this.names;
                    if (!names.isEmpty()) {
                        Iterator it = names.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 6));
                        }
                    }
                    List resumes = this.resumes;
                    if (!resumes.isEmpty()) {
                        Iterator it = resumes.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransactionAsync(new RecentSeriesUpdater((ResumeSeriesModel) it.next(), 2), null);
                        }
                    }
                }
                if (!this.owner.destroyed) {
                    this.owner.onLoadFinished(true);
                    return;
                }
                return;
            }
            case 3: {
                if (response.body() != null) {
                    this.owner.retryCount = 0;
                    // An empty channel list counts as a failed primary source: nothing is stored
                    // and the fallback request is made, the same as for a null body.
                    if (!((List) response.body()).isEmpty()) {
                        this.owner.realm.executeTransaction(new ResponseSaveTransaction(response, 3));
                        List names = this.names;
                        if (!names.isEmpty()) {
                            Iterator it = names.iterator();
                            while (it.hasNext()) {
                                this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 7));
                            }
                        }
                        List resumes = this.resumes;
                        if (!resumes.isEmpty()) {
                            Iterator it = resumes.iterator();
                            while (it.hasNext()) {
                                // Kind 8 marks these channel names locked rather than favorite.
                                this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 8));
                            }
                        }
                        if (!this.owner.destroyed) {
                            // Only a non-empty primary channel list leads straight to the primary
                            // movie request.
                            this.owner.requestMovies();
                            return;
                        }
                        return;
                    }
                    if (!this.owner.destroyed) {
                        this.owner.requestChannelsFallback();
                    }
                    return;
                } else if (!this.owner.destroyed) {
                    this.owner.requestChannelsFallback();
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                if (response.body() != null) {
                    this.owner.retryCount = 0;
                    this.owner.realm.executeTransaction(new ResponseSaveTransaction(response, 4));
                    List names = this.names;
                    if (names.size() > 0) {
                        Iterator it = names.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 9));
                        }
                    }
                    List resumes = this.resumes;
                    if (resumes.size() > 0) {
                        Iterator it = resumes.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 10));
                        }
                    }
                }
                if (!this.owner.destroyed) {
                    // Moves on to the movie fallback whether or not the channel fallback returned
                    // a body.
                    this.owner.requestMoviesFallback();
                    return;
                }
                return;
            }
            default: {
                if (response.body() != null) {
                    this.owner.retryCount = 0;
                    this.owner.realm.executeTransaction(new ResponseSaveTransaction(response, 5));
                    List names = this.names;
                    if (!names.isEmpty()) {
                        Iterator it = names.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new FavoriteMarker((String) it.next(), 11));
                        }
                    }
                    List resumes = this.resumes;
                    if (!resumes.isEmpty()) {
                        Iterator it = resumes.iterator();
                        while (it.hasNext()) {
                            this.owner.realm.executeTransaction(new RecentMovieUpdater((ResumeModel) it.next(), 2));
                        }
                    }
                }
                if (!this.owner.destroyed) {
                    // A null body skips storing here but still continues to the series request.
                    this.owner.requestSeries();
                    return;
                }
                return;
            }
        }
    }
}
