/*
 * Counts asynchronous resume-history updates started by ClearHistoryDialog and closes the dialog
 * when the last one reports back. The counters of one batch share one AtomicInteger and one total,
 * and only the completion that brings the count to the total acts. Modes 0 and 1 are a first phase
 * for series and movies; when that phase ends, they start a second round of updates, one per item,
 * each with a fresh shared counter in mode 3 or 2. The last completion of that round tells the
 * owner's host which items were cleared and dismisses the dialog.
 */
package app.dialog;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LoadCallback;
import iptv.smarters.youtivi.models.ResumeModel;
import iptv.smarters.youtivi.models.ResumeSeriesModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletionCounter implements LoadCallback {

    public final ClearHistoryDialog owner;
    /**
     * Shared by every counter in one batch; incrementAndGet keeps the count correct even when
     * completions arrive on different threads.
     */
    public final AtomicInteger completedCount;
    public final int totalCount;
    public final ArrayList items;
    public final int mode;

    public CompletionCounter(ClearHistoryDialog owner, AtomicInteger completedCount, int totalCount,
                      ArrayList items, int mode) {
        this.owner = owner;
        this.completedCount = completedCount;
        this.totalCount = totalCount;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                // For example, with totalCount 2 and three items, the second completion starts
                // three series updates, and the third of those closes the dialog.
                if (completedCount.incrementAndGet() == totalCount) {
                    // With no items the second phase is skipped and the host is told at once.
                    if (!items.isEmpty()) {
                        int size = items.size();
                        // Fresh counter for the second phase, sized to the item list rather than
                        // to totalCount.
                        AtomicInteger removeCount = new AtomicInteger(0);
                        for (Object item : items) {
                            AppPreferences.getInstance(owner.context)
                                .updateSeriesResume(
                                    ((ResumeSeriesModel) item).getName(),
                                    true,
                                    ((ResumeSeriesModel) item).getSeason_pos(),
                                    ((ResumeSeriesModel) item).getEpisode_pos(),
                                    new CompletionCounter(owner, removeCount, size, items, 3));
                        }
                    } else {
                        owner.host.onSeriesHistoryCleared(items);
                        owner.dismiss();
                    }
                }
                break;
            case 1:
                if (completedCount.incrementAndGet() == totalCount) {
                    if (!items.isEmpty()) {
                        int size = items.size();
                        AtomicInteger removeCount = new AtomicInteger(0);
                        for (Object item : items) {
                            AppPreferences.getInstance(owner.context)
                                .updateMovieResume(
                                    ((ResumeModel) item).getStream_id(),
                                    ((ResumeModel) item).getTmdb_id(),
                                    true,
                                    ((ResumeModel) item).getLast_position(),
                                    ((ResumeModel) item).getPro(),
                                    new CompletionCounter(owner, removeCount, size, items, 2));
                        }
                    } else {
                        owner.host.onMovieHistoryCleared(items);
                        owner.dismiss();
                    }
                }
                break;
            case 2:
                if (completedCount.incrementAndGet() == totalCount) {
                    owner.host.onMovieHistoryCleared(items);
                    owner.dismiss();
                }
                break;
            // Mode 3 lands here, as does any value other than 0, 1 and 2, so all of them finish as
            // series history.
            default:
                if (completedCount.incrementAndGet() == totalCount) {
                    owner.host.onSeriesHistoryCleared(items);
                    owner.dismiss();
                }
        }
    }
}
