/*
 * Handles taps on the mobile movie player, with the action code chosen at construction selecting
 * the behaviour. Code 0 toggles picture-in-picture, and any other code brings the hidden control
 * overlay back and restarts its counter through the activity.
 */
package app.player.listeners;

import android.os.Build;
import android.view.View;

import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

public final class MobilePlayerClickListener implements View.OnClickListener {

    public final int action;
    public final MovieMobilePlayerActivity activity;

    public MobilePlayerClickListener(MovieMobilePlayerActivity movieMobilePlayerActivity,
                                     int action) {

        this.action = action;
        activity = movieMobilePlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        MovieMobilePlayerActivity playerActivity = activity;
        switch (action) {
            case 0:
                // Leave picture-in-picture by closing, otherwise enter it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (playerActivity.isInPictureInPictureMode()) {
                        playerActivity.finish();
                    } else {
                        playerActivity.enterPipMode();
                    }
                }
                break;
            default:
                // Only a hidden overlay is shown again; if it is already visible, the tap leaves
                // the counter as it is.
                if (playerActivity.root.getVisibility() == View.GONE) {
                    playerActivity.root.setVisibility(View.VISIBLE);
                    playerActivity.resetSeekCounter();
                }
                break;
        }
    }
}
