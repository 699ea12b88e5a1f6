package timers;

import android.os.SystemClock;
import android.view.View;

import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

public final class CountdownRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public CountdownRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) owner;
                if (activity.seekCountdown < 1) {
                    activity.root.setVisibility(View.GONE);
                    return;
                }
                activity.seekCountdown--;
                activity.handler.postAtTime(activity.hideRunnable, SystemClock.uptimeMillis() + 1000L);
                break;
        }
    }
}
