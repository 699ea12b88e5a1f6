/*
 * Watches the mobile movie player's state and errors and drives recovery. Reaching the end
 * releases the player, shows a toast and closes the screen, and becoming ready clears the
 * activity's skipCount. Most errors restart playback of the same url and increment skipCount. Once
 * that counter is past 3, the player is released and an error dialog wired to
 * MobilePlayerDialogListener with code 1 is shown instead, so its exit answer closes the activity.
 */
package app.player.listeners;

import app.dialog.ExitNextDialogFragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import fragments.FragmentTransactions;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

public final class MobilePlayerEventListener implements Player.Listener {

    public final MovieMobilePlayerActivity activity;

    public MobilePlayerEventListener(MovieMobilePlayerActivity movieMobilePlayerActivity) {
        activity = movieMobilePlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        MovieMobilePlayerActivity movieMobilePlayerActivity = activity;

        if (playbackState == Player.STATE_ENDED) {

            movieMobilePlayerActivity.releasePlayer();

            Toast.makeText(movieMobilePlayerActivity, movieMobilePlayerActivity.words.getMovie_ended(), Toast.LENGTH_LONG).show();

            movieMobilePlayerActivity.finish();
            return;
        } else if (playbackState == Player.STATE_READY) {
            // A successful load clears the retry count, so only consecutive failures count toward
            // the error dialog limit.
            movieMobilePlayerActivity.skipCount = 0;
            return;
        } else if (playbackState != Player.STATE_BUFFERING) {
            return;
        }
        // While buffering with the controls shown, the pending auto-hide is cancelled and the
        // counter is restarted through resetSeekCounter.
        if (movieMobilePlayerActivity.root.getVisibility() == View.VISIBLE) {
            movieMobilePlayerActivity.handler.removeCallbacks(
                    movieMobilePlayerActivity.hideRunnable);

            movieMobilePlayerActivity.resetSeekCounter();

        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        int errorCode = playbackException.errorCode;

        MovieMobilePlayerActivity movieMobilePlayerActivity = activity;

        // Falling behind a live window is recovered by restarting from position 0 without touching
        // skipCount, so this error never leads to the error dialog.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            movieMobilePlayerActivity.releasePlayer();

            movieMobilePlayerActivity.startPlayback(0L, movieMobilePlayerActivity.url);
            return;
        }

        // Trace: skipCount is 0 after a ready state, and the errors seen at counts 0, 1, 2 and 3
        // each retry and raise it. The fifth error in a row sees 4 and shows the dialog.
        if (movieMobilePlayerActivity.skipCount > 3) {

            movieMobilePlayerActivity.releasePlayer();

            FragmentManager fragmentManager = movieMobilePlayerActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment existing =
                    fragmentManager.findFragmentByTag("fragment_error");
            // An existing dialog tagged fragment_error means no new one is shown and this call
            // returns.
            if (existing != null) {
                FragmentTransactions.removeFragment(transaction, existing, null, false);
                return;
            }
            ExitNextDialogFragment dialogFragment =
                    ExitNextDialogFragment.newInstance(movieMobilePlayerActivity.words.getPlay_back_error(),
                            movieMobilePlayerActivity.words.getPlay_back_error_description(), true);

            // Code 1 makes the exit answer only finish the activity, because the player was
            // already released above.
            dialogFragment.listener =
                    new MobilePlayerDialogListener(movieMobilePlayerActivity, 1);
            dialogFragment.show(fragmentManager, "fragment_error");
            return;
        }
        movieMobilePlayerActivity.skipCount++;
        // The old player is released before startPlayback begins the same url again from position
        // 0.
        movieMobilePlayerActivity.releasePlayer();

        movieMobilePlayerActivity.startPlayback(0L, movieMobilePlayerActivity.url);
    }
}
