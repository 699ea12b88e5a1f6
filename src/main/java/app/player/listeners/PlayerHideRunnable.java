/*
 * Counts down one second per run before hiding a view of the TV movie player. Action 0 works on
 * controlsCountdown and hides controlsLayout; any other action works on aspectLabelCountdown and
 * hides aspectRatioLabel. A run that finds its counter above zero decrements it and reposts the
 * runnable held on the activity for one second later.
 */
package app.player.listeners;

import android.os.SystemClock;
import android.view.View;

import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

public final class PlayerHideRunnable implements Runnable {

    public final int action;

    public final MoviePlayerActivity activity;

    public PlayerHideRunnable(MoviePlayerActivity moviePlayerActivity, int action) {
        this.action = action;
        activity = moviePlayerActivity;
    }

    @Override
    public final void run() {
        MoviePlayerActivity playerActivity = activity;
        switch (action) {
            case 0:
                int controlsLeft = playerActivity.controlsCountdown;
                // Trace: with the counter at 2, the runs at 0 s and 1 s lower it to 1 and 0, and
                // the run at 2 s hides the view.
                if (controlsLeft < 1) {
                    playerActivity.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                playerActivity.controlsCountdown = controlsLeft - 1;
                long nextTick = SystemClock.uptimeMillis() + 1000L;

                // Posts whatever runnable the activity keeps in hideControlsRunnable; timing uses
                // uptimeMillis, which does not advance during deep sleep.
                playerActivity.handler.postAtTime(playerActivity.hideControlsRunnable, nextTick);
                return;

            default:
                int labelLeft = playerActivity.aspectLabelCountdown;
                if (labelLeft < 1) {
                    playerActivity.aspectRatioLabel.setVisibility(View.GONE);
                    return;
                } else {
                    playerActivity.aspectLabelCountdown = labelLeft - 1;

                    long nextLabelTick = SystemClock.uptimeMillis() + 1000L;
                    // Same one-second repost as above, using the runnable the activity keeps in
                    // hideAspectLabelTask.
                    playerActivity.handler.postAtTime(playerActivity.hideAspectLabelTask, nextLabelTick);
                    return;
                }
        }
    }
}
