/*
 * Runs after a load completes and refreshes the movie list held by the owning API callback's host.
 * It clears the categories, reloads the movies with a null argument and copies the latest stored
 * app preferences into the fragment's preferences. Both type values take the same steps, and the
 * host must be a MovieListFragment for the casts to succeed.
 */
package app.player.listeners;

import app.api.ApiCallback;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LoadCallback;

public final class RefreshCallback implements LoadCallback {

    public final int type;
    public final ApiCallback owner;

    public RefreshCallback(ApiCallback apiCallback, int type) {
        this.type = type;
        this.owner = apiCallback;
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0:
                ApiCallback callback = owner;
                MovieListFragment fragment = (MovieListFragment) callback.host;

                fragment.resetCategories();
                fragment.loadMovies(null);
                fragment.preferences.update(AppPreferences.getInstance(fragment.getContext()).getData());
                break;
            default:
                ApiCallback apiCallback = owner;
                MovieListFragment apiFragment = (MovieListFragment) apiCallback.host;

                apiFragment.resetCategories();
                apiFragment.loadMovies(null);
                apiFragment.preferences.update(AppPreferences.getInstance(apiFragment.getContext()).getData());
                return;
        }
    }
}
