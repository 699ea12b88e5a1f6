/*
 * Serves three callback interfaces with one class, and the method that runs decides how the same
 * three fields are read. As a LoadCallback it counts completions for a ClearHistoryDialog; as a
 * Task it updates a media entry through an IptvHelper database; as a ListenerEvent it forwards a
 * position discontinuity to a player listener. The constructor used decides which method may be
 * called, since each method casts target and extra to its own types.
 */
package app.dialog;

import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import data.DatabaseHelper;
import entries.MediaEntry;
import listeners.ListenerEvent;
import helpers.IptvHelper;
import iptv.smarters.youtivi.base.helper.LoadCallback;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;
import tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskAdapter implements LoadCallback, Task, ListenerEvent {

    /**
     * Holds the expected completion count, the base value for execute, or the discontinuity
     * reason, depending on the constructor.
     */
    public final int expectedCount;
    public final Object target;
    public final Object extra;

    public TaskAdapter(PlaylistActivity activity, int count, AppInfoModel.UrlModel redirectTo) {
        this.target = activity;
        this.expectedCount = count;
        this.extra = redirectTo;
    }

    public TaskAdapter(Object owner, int count, Object extra) {
        this.target = owner;
        this.extra = extra;
        this.expectedCount = count;
    }

    /**
     * The reason is kept in expectedCount so that invoke can pass it on as the third argument.
     */
    public TaskAdapter(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.expectedCount = reason;
        this.target = oldPosition;
        this.extra = newPosition;
    }

    @Override
    public void onComplete() {
        ClearHistoryDialog dialog = (ClearHistoryDialog) target;
        // extra is the AtomicInteger shared by the batch; only the completion that reaches
        // expectedCount shows the toast and dismisses the dialog.
        if (((AtomicInteger) extra).incrementAndGet() == expectedCount) {
            Toast.makeText(dialog.getContext(),
                dialog.strings.getRecent_channels_removed(),
                Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public Object execute() {
        IptvHelper helper = (IptvHelper) target;
        MediaEntry entry = (MediaEntry) extra;
        ((DatabaseHelper) helper.database).updateEntry(entry, expectedCount + 1, false);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        Player.PositionInfo oldPosition = (Player.PositionInfo) target;
        Player.PositionInfo newPosition = (Player.PositionInfo) extra;
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onPositionDiscontinuity(oldPosition, newPosition, expectedCount);
    }
}
