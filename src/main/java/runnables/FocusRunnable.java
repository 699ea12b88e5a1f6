package runnables;

import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

import utils.DateTimeUtils;

public final class FocusRunnable implements Runnable {
    public final int index;
    public final Object target;

    public FocusRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 4:
                ((app.catchup.CatchUpFragment) target).isInterceptingBack();
                return;
            case 5: {
                MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) target;
                if (activity.player != null) {
                    long position = activity.player.getCurrentPosition();
                    long duration = activity.player.getDuration();
                    activity.currentTimeTv.setText(DateTimeUtils.formatTime(position, false, false));
                    activity.durationTv.setText(DateTimeUtils.formatTime(duration, false, false));
                    if (duration > 0) {
                        activity.progressBar.setProgress((int) (position * 100 / duration));
                    }
                    activity.handler.postDelayed(activity.progressUpdateRunnable, 1000);
                }
                return;
            }
            default:
                ((CatchUpFragment) target).restoreFocus();
        }
    }
}
