/*
 * Keeps the mobile movie player's settings in step with the stored movie lists after the
 * preference store reports a change. The action code given at construction picks the list that is
 * re-read from AppPreferences and copied into the activity's settings object. It also picks
 * whether a toast confirms the change, so one class covers removing a favorite, adding one and
 * refreshing the recent-movies list.
 */
package app.player.listeners;

import android.widget.Toast;

import iptv.smarters.youtivi.base.helper.ChangeCallback;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

public final class FavoriteActionListener implements ChangeCallback {

    /**
     * Set by the creator: 0 means a favorite was removed, 1 means one was added, and any other
     * value refreshes the recent-movies list without a toast.
     */
    public final int action;
    public final MovieMobilePlayerActivity activity;

    public FavoriteActionListener(MovieMobilePlayerActivity movieMobilePlayerActivity,
                                  int action) {
        this.action = action;
        activity = movieMobilePlayerActivity;
    }

    @Override
    public final void onFavoriteChanged() {
        MovieMobilePlayerActivity playerActivity = activity;
        switch (action) {
            case 0:
                // Re-reads the favorites from the shared AppPreferences instance, so the settings
                // copy matches what was just stored.
                playerActivity.settings.saveFavoriteMovies(AppPreferences.getInstance(playerActivity).getFavoriteMovies());

                Toast.makeText(playerActivity, playerActivity.words.getMovie_is_removed_from_fav(), Toast.LENGTH_SHORT)
                        .show();
                break;
            case 1:
                playerActivity.settings.saveFavoriteMovies(AppPreferences.getInstance(playerActivity).getFavoriteMovies());

                Toast.makeText(playerActivity, playerActivity.words.getMovie_is_added_to_fav(), Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                // Values 2 and above share the recent-movies path, and no message is shown on it.
                playerActivity.settings.saveRecentMovies(AppPreferences.getInstance(playerActivity).getRecentMovies());
                break;
            default:
                playerActivity.settings.saveRecentMovies(AppPreferences.getInstance(playerActivity).getRecentMovies());
                break;
        }
    }
}
