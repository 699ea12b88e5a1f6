/*
 * Turns left and right D-pad presses into seeks for three player activities: type 0 drives the
 * movie player, type 1 the catch-up player and any other value the series player. Each branch
 * seeks backward on left and forward on right by 30 and consumes that event. Every other key or
 * action passes through.
 */
package app.player.listeners;

import android.view.KeyEvent;
import android.view.View;

import iptv.smarters.youtivi.pages.catchup.CatchUpPlayerActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import iptv.smarters.youtivi.pages.series.SeriesPlayerActivity;

public final class PlayerKeyListener implements View.OnKeyListener {

    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;

    public PlayerKeyListener(androidx.appcompat.app.AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (type) {
            case 0:
                MoviePlayerActivity activity = ((MoviePlayerActivity) target);
                int MOVE_AMOUNT = 30;
                // Only key-down events seek, so auto-repeat while a key is held seeks on each
                // repeated down event. The matching up event returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        activity.seekBackward(MOVE_AMOUNT);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        activity.seekForward(MOVE_AMOUNT);
                        return true;
                    }
                }
                // Returning false leaves other keys, such as centre or back, to their usual
                // handling.
                return false;
            case 1:
                CatchUpPlayerActivity mActivity = ((CatchUpPlayerActivity) target);
                int mMOVE_AMOUNT = 30;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mActivity.seekBackward(mMOVE_AMOUNT);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mActivity.seekForward(mMOVE_AMOUNT);
                        return true;
                    }
                }
                return false;
            default:
                // Any type other than 0 or 1 lands here, so the target must be a
                // SeriesPlayerActivity for the cast to succeed.
                SeriesPlayerActivity sActivity = ((SeriesPlayerActivity) target);
                int sMOVE_AMOUNT = 30;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        sActivity.seekBackward(sMOVE_AMOUNT);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        sActivity.seekForward(sMOVE_AMOUNT);
                        return true;
                    }
                }
                return false;
        }
    }
}
