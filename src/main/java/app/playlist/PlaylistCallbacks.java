/*
 * Routes dialog and action callbacks back to one PlaylistActivity, reading and writing its fields
 * directly. run hides the info dialog and reloads playlists, onConfirm ends the app, onReset
 * restarts loading with a zero retry count, and showMessage shows a short toast; onPrepare and
 * onDecline do nothing.
 */
package app.playlist;

import callbacks.Callback2;
import app.dialog.DialogDismissListener;

import android.widget.Toast;

import iptv.smarters.youtivi.base.helper.ActionCallback;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

public final class PlaylistCallbacks extends ActionCallback implements Callback2, DialogDismissListener {
    public final PlaylistActivity activity;

    public PlaylistCallbacks(PlaylistActivity playlistActivity) {
        this.activity = playlistActivity;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void run() {
        PlaylistActivity playlistActivity = this.activity;
        // Cleared before dismiss so the activity's flag shows no dialog open when the playlists
        // reload.
        playlistActivity.dialogVisible = false;
        playlistActivity.infoDialog.dismiss();
        playlistActivity.loadPlaylists();
    }

    @Override
    public void onDecline() {
    }

    @Override
    public void onConfirm() {
        activity.finishAffinity();
        // finishAffinity closes this task's activities, and System.exit(0) then ends the whole
        // process.
        System.exit(0);
    }

    @Override
    public void onReset() {
        PlaylistActivity playlistActivity = this.activity;
        // Zeroed before retryLoad so the activity's retry count starts from the beginning again.
        playlistActivity.retryCount = 0;
        playlistActivity.retryLoad();

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
