/*
 * Maps the buttons of SeriesPlayerActivity's dialogs to player actions, chosen by action. Action 0
 * resumes at resumePosition on exit and restarts from zero on play-next or dismiss. Action 1
 * closes the player on exit and shows the controls again on play-next. Any other value finishes on
 * exit and advances to the next episode or season on play-next. Unlike the mobile version, both
 * playback paths also make the seek bar unfocusable, and play-next does not finish the activity
 * when no season follows.
 */
package iptv.smarters.youtivi.pages.series;

import android.view.View;

import app.dialog.DialogDismissListener;
import app.dialog.ExitNextListener;

public final class SeriesPlayerCallback implements DialogDismissListener, ExitNextListener {
    public final int action;
    public final SeriesPlayerActivity activity;

    public SeriesPlayerCallback(SeriesPlayerActivity seriesPlayerActivity, int action) {
        this.action = action;
        this.activity = seriesPlayerActivity;
    }

    private final void noOp() {}

    @Override
    public final void onConfirm() {
        onExit();
    }

    @Override
    public final void onDecline() {
        onPlayNext();
    }

    @Override
    public void onDismiss() {
        // Dismissal matters only for action 0, where it starts the episode again from zero.
        switch (action) {
            case 0:
                restartPlayback();
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPlayNext() {
        switch (action) {
            case 0:
                restartPlayback();
                return;
            case 1:
                SeriesPlayerActivity seriesPlayerActivity = this.activity;
                // The pending hide callback is removed before the timer restarts, so the controls
                // get a full countdown.
                seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
                seriesPlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
                seriesPlayerActivity.startHideTimer();
                seriesPlayerActivity.defaultFocusView.requestFocus();
                return;
            default:
                SeriesPlayerActivity playerActivity = this.activity;
                int index = playerActivity.episodeIndex;
                // With 6 episodes, index 4 moves to 5. At index 5 playNextSeason is called, and
                // its result is not checked.
                if (index < playerActivity.episodes.size() - 1) {
                    playerActivity.episodeIndex = index + 1;
                    playerActivity.releasePlayer();
                    playerActivity.playEpisode(playerActivity.episodeIndex);
                    return;
                }
                playerActivity.playNextSeason();
                return;
        }
    }

    @Override
    public final void onExit() {
        switch (action) {
            case 0:
                SeriesPlayerActivity seriesPlayerActivity = this.activity;
                seriesPlayerActivity.resumeDialog.dismiss();
                seriesPlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
                // The seek bar is made unfocusable so that focus lands on defaultFocusView
                // instead.
                seriesPlayerActivity.seekBar.setFocusable(false);
                seriesPlayerActivity.defaultFocusView.requestFocus();
                seriesPlayerActivity.startPlayback(seriesPlayerActivity.resumePosition, seriesPlayerActivity.streamUrl);
                seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
                seriesPlayerActivity.startHideTimer();
                return;
            case 1:
                SeriesPlayerActivity playerActivity = this.activity;
                playerActivity.exitDialog.dismiss();
                // Releasing the player before finish stops playback at once.
                playerActivity.releasePlayer();
                playerActivity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    /**
     * Restarts streamUrl from position 0 for the dismiss and play-next paths of action 0. It
     * resets the hide countdown, then moves focus past the seek bar to the default view.
     */
    public void restartPlayback() {
        SeriesPlayerActivity seriesPlayerActivity = this.activity;
        seriesPlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
        seriesPlayerActivity.startPlayback(0L, seriesPlayerActivity.streamUrl);
        seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
        seriesPlayerActivity.startHideTimer();
        seriesPlayerActivity.seekBar.setFocusable(false);
        seriesPlayerActivity.defaultFocusView.requestFocus();
    }
}
