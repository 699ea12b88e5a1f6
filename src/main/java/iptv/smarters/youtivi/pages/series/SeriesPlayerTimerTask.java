/*
 * Counts down once per second and then hides an overlay of SeriesPlayerActivity. Action 0 uses
 * controlsCountdown and reposts hideControlsRunnable; any other action uses infoCountdown and
 * hideInfoRunnable.
 */
package iptv.smarters.youtivi.pages.series;

import android.os.SystemClock;
import android.view.View;

public final class SeriesPlayerTimerTask implements Runnable {
    public final int action;
    public final SeriesPlayerActivity activity;

    public SeriesPlayerTimerTask(SeriesPlayerActivity seriesPlayerActivity, int action) {
        this.action = action;
        this.activity = seriesPlayerActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SeriesPlayerActivity seriesPlayerActivity = this.activity;
                int countdown = seriesPlayerActivity.controlsCountdown;
                // Each run decrements the counter and reposts one second later. A countdown of 5
                // hides the controls on the sixth run, about five seconds after the first.
                if (countdown < 1) {
                    seriesPlayerActivity.showControls(false);
                    seriesPlayerActivity.controlsLayout.setVisibility(View.GONE);
                    return;
                } else {
                    seriesPlayerActivity.controlsCountdown = countdown - 1;
                    seriesPlayerActivity.handler.postAtTime(seriesPlayerActivity.hideControlsRunnable, SystemClock.uptimeMillis() + 1000);
                    return;
                }
            default:
                SeriesPlayerActivity playerActivity = this.activity;
                int seconds = playerActivity.infoCountdown;
                // Same countdown for the info panel, which is only hidden, with no showControls
                // call.
                if (seconds < 1) {
                    playerActivity.infoLayout.setVisibility(View.GONE);
                    return;
                } else {
                    playerActivity.infoCountdown = seconds - 1;
                    playerActivity.handler.postAtTime(playerActivity.hideInfoRunnable, SystemClock.uptimeMillis() + 1000);
                    return;
                }
        }
    }
}
