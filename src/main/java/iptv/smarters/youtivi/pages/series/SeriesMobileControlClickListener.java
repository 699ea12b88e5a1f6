/*
 * Handles clicks on the mobile player's controls, with behaviour chosen by action. Action 0
 * toggles picture-in-picture, 1 hides the controls, and any other value shows them and starts the
 * auto-hide timer.
 */
package iptv.smarters.youtivi.pages.series;

import android.os.Build;
import android.view.View;

public final class SeriesMobileControlClickListener implements View.OnClickListener {
    public final int action;
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobileControlClickListener(SeriesMobilePlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Below API 26 the click does nothing. In picture-in-picture mode it closes the
                // activity instead of entering the mode again.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (this.activity.isInPictureInPictureMode()) {
                        this.activity.finish();
                        return;
                    } else {
                        this.activity.enterPipMode();
                        return;
                    }
                }
                return;
            case 1:
                if (this.activity.controlsLayout.getVisibility() == View.VISIBLE) {
                    // Cancels the pending hide callback so it does not fire after the controls are
                    // already gone.
                    this.activity.handler.removeCallbacks(this.activity.hideControlsRunnable);
                    this.activity.controlsLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Acts only when the controls are fully gone, so clicks while they are visible do
                // not restart the timer.
                if (this.activity.controlsLayout.getVisibility() == View.GONE) {
                    this.activity.controlsLayout.setVisibility(View.VISIBLE);
                    this.activity.startHideTimer();
                    return;
                }
                return;
        }
    }
}
