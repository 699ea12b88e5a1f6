/*
 * Turns the button results of the mobile player's dialogs into actions on
 * SeriesMobilePlayerActivity, chosen by action. With 0, exit resumes at resumePosition, while
 * play-next or dismiss restart from the beginning. With 1, exit closes the player and play-next
 * brings the controls back. With 2 or more, which the player listener passes for its error dialog,
 * exit finishes and play-next moves on to the next episode or season. onConfirm maps to onExit and
 * onDecline to onPlayNext.
 */
package iptv.smarters.youtivi.pages.series;

import android.view.View;

import app.dialog.DialogDismissListener;
import app.dialog.ExitNextListener;

public final class SeriesMobilePlayerCallback implements DialogDismissListener, ExitNextListener {
    public final int action;
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobilePlayerCallback(SeriesMobilePlayerActivity seriesMobilePlayerActivity, int action) {
        this.action = action;
        this.activity = seriesMobilePlayerActivity;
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
        // Only action 0 reacts to dismissal, by restarting from position 0.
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
    public void onPlayNext() {
        switch (action) {
            case 0:
                restartPlayback();
                return;
            case 1:
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
                // Removing the pending hide callback before startHideTimer leaves a single
                // countdown running while the controls reappear.
                seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
                seriesMobilePlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
                seriesMobilePlayerActivity.startHideTimer();
                seriesMobilePlayerActivity.defaultFocusView.requestFocus();
                return;
            default:
                SeriesMobilePlayerActivity playerActivity = this.activity;
                int index = playerActivity.episodeIndex;
                // With 10 episodes, index 8 advances to 9 and plays it. At index 9 the next season
                // is tried, and the activity finishes when playNextSeason returns false.
                if (index < playerActivity.episodes.size() - 1) {
                    playerActivity.episodeIndex = index + 1;
                    playerActivity.releasePlayer();
                    playerActivity.playEpisode(playerActivity.episodeIndex);
                    return;
                }
                if (!playerActivity.playNextSeason()) playerActivity.finish();
                return;
        }
    }

    @Override
    public void onExit() {
        switch (action) {
            case 0:
                SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
                // Closes the dialog first, then continues streamUrl from the saved resumePosition
                // and starts the hide countdown afresh.
                seriesMobilePlayerActivity.resumeDialog.dismiss();
                seriesMobilePlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
                seriesMobilePlayerActivity.defaultFocusView.requestFocus();
                seriesMobilePlayerActivity.startPlayback(seriesMobilePlayerActivity.resumePosition, seriesMobilePlayerActivity.streamUrl);
                seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
                seriesMobilePlayerActivity.startHideTimer();
                return;
            case 1:
                SeriesMobilePlayerActivity playerActivity = this.activity;
                playerActivity.exitDialog.dismiss();
                // The player is released before finish, so playback stops right away.
                playerActivity.releasePlayer();
                playerActivity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    /**
     * Shared by the dismiss and play-next paths of action 0. It shows the controls, plays
     * streamUrl from position 0 and resets the auto-hide timer before it moves focus to the
     * default view.
     */
    public void restartPlayback() {
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        seriesMobilePlayerActivity.controlsLayout.setVisibility(View.VISIBLE);
        seriesMobilePlayerActivity.startPlayback(0L, seriesMobilePlayerActivity.streamUrl);
        seriesMobilePlayerActivity.handler.removeCallbacks(seriesMobilePlayerActivity.hideControlsRunnable);
        seriesMobilePlayerActivity.startHideTimer();
        seriesMobilePlayerActivity.defaultFocusView.requestFocus();
    }
}
