/*
 * Connects an exit/next dialog to CatchUpPlayerActivity, and mode decides what each button does.
 * In mode 0, confirm finishes the activity and decline moves to the next episode if there is one.
 * In any other mode, confirm dismisses the exit dialog, releases the player and finishes, and
 * decline does nothing.
 */
package iptv.smarters.youtivi.pages.catchup;

import app.dialog.ExitNextListener;
import app.dialog.DialogDismissListener;

public final class CatchUpDialogListener implements ExitNextListener, DialogDismissListener {
    public final int mode;
    public final CatchUpPlayerActivity activity;

    public CatchUpDialogListener(CatchUpPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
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
    public final void onPlayNext() {
        switch (mode) {
            case 0:
                CatchUpPlayerActivity activity = this.activity;
                // Only moves on while a later episode exists, so on the last episode decline does
                // nothing.
                if (activity.currentIndex < activity.episodes.size() - 1) {
                    // The pre-increment saves the new index on the activity before that episode
                    // plays.
                    activity.playEpisode(++activity.currentIndex);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onExit() {
        switch (mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                CatchUpPlayerActivity activity = this.activity;
                activity.exitDialog.dismiss();
                activity.releasePlayer();
                activity.finish();
                break;
        }
    }
}
