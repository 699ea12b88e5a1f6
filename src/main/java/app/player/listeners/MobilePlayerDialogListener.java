/*
 * Turns the answers from the player's dialogs into actions on the mobile movie player. Confirm is
 * routed to onExit and decline to onPlayNext, so both dialog interfaces share one path per answer.
 * Code 0 is the exit dialog: exit releases the player and closes, and the other answer restores
 * the controls. Other codes, such as the 1 used for the playback error dialog, only finish the
 * activity on exit and do nothing on the other answer.
 */
package app.player.listeners;

import android.view.View;

import app.dialog.DialogDismissListener;
import app.dialog.ExitNextListener;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

public final class MobilePlayerDialogListener implements DialogDismissListener, ExitNextListener {

    public final int action;

    public final MovieMobilePlayerActivity activity;

    public MobilePlayerDialogListener(MovieMobilePlayerActivity movieMobilePlayerActivity, int action) {
        this.action = action;
        activity = movieMobilePlayerActivity;
    }

    @Override
    public void onDialogCancelled() {
    }

    @Override
    public final void onPlayNext() {
        MovieMobilePlayerActivity movieMobilePlayerActivity = activity;
        switch (action) {
            case 0:
                // Cancel the pending auto-hide first, so the controls made visible below are not
                // hidden again right away.
                movieMobilePlayerActivity.handler.removeCallbacks(
                        movieMobilePlayerActivity.hideRunnable);

                movieMobilePlayerActivity.root.setVisibility(View.VISIBLE);

                movieMobilePlayerActivity.playPauseButton.requestFocus();
                movieMobilePlayerActivity.resetSeekCounter();
                break;
        }
    }

    @Override
    public final void onExit() {
        MovieMobilePlayerActivity movieMobilePlayerActivity = activity;
        switch (action) {
            case 0:
                // Dismiss the exit dialog and release the player before finishing, so playback
                // stops before the activity goes away.
                movieMobilePlayerActivity.exitFragmentDialog.dismiss();

                movieMobilePlayerActivity.releasePlayer();

                movieMobilePlayerActivity.finish();
                break;

            default:
                // Other codes only close the activity; the playback error path in
                // MobilePlayerEventListener releases the player before it shows its dialog.
                movieMobilePlayerActivity.finish();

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

    private final void doNothing() {
        // Do nothing.
    }
}
