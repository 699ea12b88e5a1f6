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

    public final int expectedCount;
    public final Object target;
    public final Object extra;

    public TaskAdapter(PlaylistActivity activity, int count, AppInfoModel.UrlModel redirectTo) {
        this.target = activity;
        this.expectedCount = count;
        this.extra = redirectTo;
    }

    public TaskAdapter(Object owner, int count, Object streamType) {
        this.target = owner;
        this.extra = streamType;
        this.expectedCount = count;
    }

    public TaskAdapter(Player.PositionInfo newPosition, Player.PositionInfo a, int position) {
        this.expectedCount = position;
        this.target = newPosition;
        this.extra = a;
    }

    @Override
    public void onComplete() {
        ClearHistoryDialog target2 = (ClearHistoryDialog) target;
        if (((AtomicInteger) extra).incrementAndGet() == expectedCount) {
            Toast.makeText(target2.getContext(),
                target2.strings.getRecent_channels_removed(),
                Toast.LENGTH_SHORT).show();
            target2.dismiss();
        }
    }

    @Override
    public Object execute() {
        IptvHelper m3uIptvHelper = (IptvHelper) target;
        MediaEntry entry = (MediaEntry) extra;
        ((DatabaseHelper) m3uIptvHelper.database).updateEntry(entry, expectedCount + 1, false);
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
