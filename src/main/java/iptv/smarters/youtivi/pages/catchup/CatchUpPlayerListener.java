/*
 * Reacts to player events for CatchUpPlayerActivity. Buffering while the controls are visible
 * cancels the pending auto-hide and shows the controls again. Ready resets the retry count and
 * hides the progress and message views, and ended releases the player and restarts currentStream.
 * A behind-live-window error restarts at once without counting. Other errors retry until
 * retryCount passes 2, then release the player and show an exit/next dialog handled by
 * CatchUpDialogListener in mode 0.
 */
package iptv.smarters.youtivi.pages.catchup;

import app.dialog.ExitNextDialogFragment;

import fragments.FragmentTransactions;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class CatchUpPlayerListener implements Player.Listener {
    public final CatchUpPlayerActivity activity;

    public CatchUpPlayerListener(CatchUpPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        CatchUpPlayerActivity activity = this.activity;
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (activity.controlsLayout.getVisibility() == View.VISIBLE) {
                    activity.handler.removeCallbacks(activity.hideControlsRunnable);
                    activity.showControls();
                }
                break;
            case Player.STATE_READY:
                // Resetting the count means later errors get a fresh set of retries.
                activity.retryCount = 0;
                activity.progressView.setVisibility(View.GONE);
                activity.messageView.setVisibility(View.GONE);
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_ENDED:
                // The player is released before restarting, so playback starts again on a fresh
                // player.
                activity.releasePlayer();
                activity.startPlayback(activity.currentStream);
                break;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        CatchUpPlayerActivity activity = this.activity;
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            activity.progressView.setVisibility(View.GONE);
            activity.messageView.setVisibility(View.GONE);
            activity.releasePlayer();
            activity.startPlayback(activity.currentStream);
        } else {
            // For example, errors seen at counts 0, 1 and 2 each retry and raise the count. The
            // fourth error sees 3, which is more than 2, so the dialog is shown.
            if (activity.retryCount > 2) {
                activity.releasePlayer();
                FragmentManager fm = activity.getSupportFragmentManager();
                fm.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                Fragment existing = fm.findFragmentByTag("fragment_error");
                // An error dialog that is already showing is removed and no new one opens.
                if (existing != null) {
                    FragmentTransactions.removeFragment(transaction, existing, null, false);
                    return;
                }
                ExitNextDialogFragment dialog = ExitNextDialogFragment.newInstance(activity.wordModels.getPlay_back_error(), activity.wordModels.getPlay_back_error_description(), false);
                // Mode 0 means confirm finishes the activity and decline plays the next episode.
                dialog.listener = new CatchUpDialogListener(activity, 0);
                dialog.show(fm, "fragment_error");
                return;
            }
            activity.retryCount++;
            activity.releasePlayer();
            activity.startPlayback(activity.currentStream);
        }
    }
}
