/*
 * Routes the answers from the exit-or-next dialog back to the movie player: confirming goes
 * through onExit and declining goes through onPlayNext, and type selects the behaviour. Type 0
 * closes the exit dialog, releases the player and finishes on exit, or shows the controls again on
 * decline. Any other type only finishes on exit and ignores decline.
 */
package app.player.listeners;

import android.view.View;

import app.dialog.DialogDismissListener;
import app.dialog.ExitNextListener;

import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

public final class PlayerControlListener implements DialogDismissListener, ExitNextListener {

    public final int type;
    public final MoviePlayerActivity activity;

    public PlayerControlListener(MoviePlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onPlayNext() {
        switch (type) {
            case 0:
                // Cancelling the pending hide first leaves only the one that scheduleHideControls
                // queues, so the controls get a fresh timeout.
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.controlsLayout.setVisibility(View.VISIBLE);
                activity.playButton.requestFocus();
                activity.scheduleHideControls();
                break;
            default:
                return;
        }
    }

    @Override
    public void onExit() {
        switch (type) {
            case 0:
                activity.exitDialog.dismiss();
                activity.releasePlayer();
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }

    }

    @Override
    public final void onConfirm() {
        onExit();
    }

    @Override
    public final void onDecline() {
        onPlayNext();
    }

    @Override
    public void onCancel() {

    }
}
