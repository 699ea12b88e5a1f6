/*
 * Follows the player's state and errors for SeriesPlayerActivity. A finished episode leads to
 * playNextOrFinish. Ready playback hides the loading indicators and clears the retry counter.
 * Buffering with the controls shown restarts their hide timer. Errors restart a stream that fell
 * behind its live window, retry from zero up to four times, and then show an error dialog whose
 * callback uses action 2.
 */
package iptv.smarters.youtivi.pages.series;

import android.view.View;

import app.dialog.ExitNextDialogFragment;

import fragments.FragmentTransactions;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class SeriesPlayerListener implements Player.Listener {
    public final SeriesPlayerActivity activity;

    public SeriesPlayerListener(SeriesPlayerActivity seriesPlayerActivity) {
        this.activity = seriesPlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        SeriesPlayerActivity seriesPlayerActivity = this.activity;
        if (playbackState == Player.STATE_ENDED) {
            seriesPlayerActivity.releasePlayer();
            // After releasing the player, playNextOrFinish decides what plays next or closes the
            // screen.
            seriesPlayerActivity.playNextOrFinish();
        } else if (playbackState == Player.STATE_READY) {
            seriesPlayerActivity.retryCount = 0;
            // Playback has started, so both loading indicators are hidden.
            seriesPlayerActivity.loadingProgress.setVisibility(View.GONE);
            seriesPlayerActivity.loadingOverlay.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_BUFFERING) {
            if (seriesPlayerActivity.controlsLayout.getVisibility() == View.VISIBLE) {
                seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
                seriesPlayerActivity.startHideTimer();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        int errorCode = playbackException.errorCode;
        SeriesPlayerActivity seriesPlayerActivity = this.activity;
        // Falling behind the live window hides the loading views and restarts at the position
        // getResumePosition derives from lastPosition, without using a retry.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            seriesPlayerActivity.loadingOverlay.setVisibility(View.GONE);
            seriesPlayerActivity.loadingProgress.setVisibility(View.GONE);
            seriesPlayerActivity.releasePlayer();
            seriesPlayerActivity.resumePosition = seriesPlayerActivity.getResumePosition(seriesPlayerActivity.lastPosition);
            seriesPlayerActivity.startPlayback(seriesPlayerActivity.resumePosition, seriesPlayerActivity.streamUrl);
            return;
        }
        int retries = seriesPlayerActivity.retryCount;
        // After four errors in a row (counter 0 to 4), the fifth one stops retrying. Reaching the
        // ready state in between resets the count.
        if (retries > 3) {
            seriesPlayerActivity.releasePlayer();
            FragmentManager fragmentManager = seriesPlayerActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_error");
            // An existing error dialog is passed to FragmentTransactions.removeFragment, and no
            // second dialog opens.
            if (existing != null) {
                FragmentTransactions.removeFragment(transaction, existing, null, false);
                return;
            }
            ExitNextDialogFragment dialog = ExitNextDialogFragment.newInstance(seriesPlayerActivity.wordModels.getPlay_back_error(), seriesPlayerActivity.wordModels.getPlay_back_error_description(), false);
            dialog.listener = new SeriesPlayerCallback(seriesPlayerActivity, 2);
            dialog.show(fragmentManager, "fragment_error");
            return;
        }
        seriesPlayerActivity.retryCount = retries + 1;
        seriesPlayerActivity.releasePlayer();
        seriesPlayerActivity.startPlayback(0L, seriesPlayerActivity.streamUrl);
    }
}
