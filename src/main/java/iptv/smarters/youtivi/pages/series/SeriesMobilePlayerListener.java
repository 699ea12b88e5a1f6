/*
 * Reacts to state changes and errors of the player in SeriesMobilePlayerActivity. When an episode
 * ends it moves through the remaining episodes, then seasons. When playback becomes ready it
 * clears the retry counter, and buffering with the controls visible restarts their hide timer. An
 * error either restarts a stream that fell behind its live window, retries from the start, or,
 * once retries run out, opens an error dialog whose callback uses action 2.
 */
package iptv.smarters.youtivi.pages.series;

import android.view.View;

import app.dialog.ExitNextDialogFragment;

import fragments.FragmentTransactions;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class SeriesMobilePlayerListener implements Player.Listener {
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobilePlayerListener(SeriesMobilePlayerActivity seriesMobilePlayerActivity) {
        this.activity = seriesMobilePlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        if (playbackState == Player.STATE_ENDED) {
            seriesMobilePlayerActivity.releasePlayer();
            int index = seriesMobilePlayerActivity.episodeIndex;
            // Plays the next episode while one remains. After the last one the next season is
            // tried, and the activity finishes if playNextSeason returns false.
            if (index < seriesMobilePlayerActivity.episodes.size() - 1) {
                seriesMobilePlayerActivity.episodeIndex = index + 1;
                seriesMobilePlayerActivity.releasePlayer();
                seriesMobilePlayerActivity.playEpisode(seriesMobilePlayerActivity.episodeIndex);
                return;
            }
            if (!seriesMobilePlayerActivity.playNextSeason()) seriesMobilePlayerActivity.finish();
            return;
        }
        if (playbackState == Player.STATE_READY) {
            // Reaching the ready state resets the retry budget, so only consecutive failures lead
            // to the error dialog.
            seriesMobilePlayerActivity.retryCount = 0;
            return;
        }
        if (playbackState == Player.STATE_BUFFERING) {
            if (seriesMobilePlayerActivity.controlsLayout.getVisibility() == View.VISIBLE) {
                seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
                seriesMobilePlayerActivity.startHideTimer();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        int errorCode = playbackException.errorCode;
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        // A stream behind its live window restarts at the position getResumePosition derives from
        // lastPosition and does not count as a failed try.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            seriesMobilePlayerActivity.releasePlayer();
            seriesMobilePlayerActivity.resumePosition = seriesMobilePlayerActivity.getResumePosition(seriesMobilePlayerActivity.lastPosition);
            seriesMobilePlayerActivity.startPlayback(seriesMobilePlayerActivity.resumePosition, seriesMobilePlayerActivity.streamUrl);
            return;
        }
        int retries = seriesMobilePlayerActivity.retryCount;
        // retryCount climbs from 0 to 4 over the first four errors, each restarting at position 0.
        // The fifth consecutive error finds 4 > 3 and stops retrying.
        if (retries > 3) {
            seriesMobilePlayerActivity.releasePlayer();
            FragmentManager fragmentManager = seriesMobilePlayerActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_error");
            // When an error dialog already exists, it is handed to
            // FragmentTransactions.removeFragment and no new dialog opens.
            if (existing != null) {
                FragmentTransactions.removeFragment(transaction, existing, null, false);
                return;
            }
            ExitNextDialogFragment dialog = ExitNextDialogFragment.newInstance(seriesMobilePlayerActivity.wordModels.getPlay_back_error(), seriesMobilePlayerActivity.wordModels.getPlay_back_error_description(), false);
            dialog.listener = new SeriesMobilePlayerCallback(seriesMobilePlayerActivity, 2);
            dialog.show(fragmentManager, "fragment_error");
            return;
        }
        seriesMobilePlayerActivity.retryCount = retries + 1;
        seriesMobilePlayerActivity.releasePlayer();
        seriesMobilePlayerActivity.startPlayback(0L, seriesMobilePlayerActivity.streamUrl);
    }
}
