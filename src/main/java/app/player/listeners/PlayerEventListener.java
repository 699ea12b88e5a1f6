/*
 * Reacts to Media3 player states and errors by working directly on the movie player activity's
 * fields. The ended state closes the player, the ready state clears the retry count and hides the
 * loading views, and buffering restarts the controls' hide timer. A playback error restarts the
 * stream from position 0, up to four times in a row, before an error dialog offers to leave.
 */
package app.player.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.dialog.ExitNextDialogFragment;
import fragments.FragmentTransactions;

import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

public final class PlayerEventListener implements Player.Listener {

    public final MoviePlayerActivity activity;

    public PlayerEventListener(MoviePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            activity.releasePlayer();
            Toast.makeText(activity, activity.words.getMovie_ended(), Toast.LENGTH_LONG).show();
            this.activity.finish();
            return;
        }
        if (playbackState == Player.STATE_READY) {
            // Resetting the count here means only failures with no successful start between them
            // count toward the limit.
            activity.retryCount = 0;
            activity.progressBar.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            return;
        }
        if (playbackState != Player.STATE_BUFFERING) {
            return;
        }
        // Only a visible control bar gets its hide delay restarted, so buffering does not bring
        // hidden controls back.
        if (this.activity.controlsLayout.getVisibility() == View.VISIBLE) {
            this.activity.handler.removeCallbacks(activity.hideControlsRunnable);
            this.activity.scheduleHideControls();
        }

    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        // Falling behind the live window restarts playback at 0 without using up a retry.
        if (playbackException.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            activity.progressBar.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            activity.releasePlayer();
            activity.startPlayback(0L, activity.streamUrl);
            return;
        }

        // With retryCount starting at 0, errors one to four raise it to 1, 2, 3 and 4 and retry;
        // the fifth error sees 4 > 3 and comes here.
        if (activity.retryCount > 3) {
            activity.releasePlayer();
            FragmentManager parentFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            Fragment prev = parentFragmentManager.findFragmentByTag("fragment_error");
            // When a dialog tagged fragment_error already exists, it is removed through the
            // transaction and this call shows no new dialog.
            if (prev != null) {
                FragmentTransactions.removeFragment(transaction, prev, null, false);
                return;
            }

            ExitNextDialogFragment dialogFragment = ExitNextDialogFragment.newInstance(activity.words.getPlay_back_error(), activity.words.getPlay_back_error_description(), true);
            // Type 1 makes confirm only finish the activity and makes decline do nothing, since
            // the player was already released above.
            dialogFragment.listener = new PlayerControlListener(activity, 1);
            dialogFragment.show(parentFragmentManager, "fragment_error");
            return;
        }

        activity.retryCount = activity.retryCount + 1;
        activity.releasePlayer();
        activity.startPlayback(0L, activity.streamUrl);
    }
}
