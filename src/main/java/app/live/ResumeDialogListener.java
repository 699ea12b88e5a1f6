package app.live;

import android.view.View;

import app.dialog.DialogDismissListener;

import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

public final class ResumeDialogListener implements DialogDismissListener {
    public final Object owner;
    public final String url;
    public final int kind;
    public final boolean flag;

    public ResumeDialogListener(Object owner, String url, int kind, boolean flag) {
        this.owner = owner;
        this.url = url;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 22:
                MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) owner;
                activity.root.setVisibility(View.VISIBLE);
                activity.startPlayback(activity.time, url);
                activity.resetSeekCounter();
                break;
            case 23:
                ((MoviePlayerActivity) owner).startPlayback(((MoviePlayerActivity) owner).movie.getTime(), url);
                ((MoviePlayerActivity) owner).scheduleHideControls();
                break;
        }
    }

    @Override
    public final void onDecline() {
        switch (kind) {
            case 22:
                MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) owner;
                activity.root.setVisibility(View.VISIBLE);
                activity.startPlayback(0L, url);
                activity.resetSeekCounter();
                break;
            case 23:
                ((MoviePlayerActivity) owner).startPlayback(0L, url);
                ((MoviePlayerActivity) owner).scheduleHideControls();
                break;
        }
    }
}
