/*
 * Sets MainActivity's pendingFragmentSwap flag on the owning fragment's host activity whenever the
 * watched view gains focus. Kinds 0 and 1 set the flag to true. Kind 2 and every other kind set it
 * to false. Losing focus changes nothing, and neither does gaining it while the fragment has no
 * activity.
 */
package app.player.listeners;

import android.view.View;

import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.pages.MainActivity;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MovieInfoFragment owner;

    public FocusListener(MovieInfoFragment movieInfoFragment, int kind) {
        this.kind = kind;
        this.owner = movieInfoFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The host is cast to MainActivity, so this listener expects the fragment to be hosted by
        // that activity.
        switch (this.kind) {
            case 0:
                MovieInfoFragment movieInfoFragment = this.owner;
                // Only focus gained matters; a false hasFocus returns with the flag untouched.
                if (hasFocus) {
                    HostActivity hostActivity = movieInfoFragment.activity;
                    if (hostActivity != null) {
                        ((MainActivity) hostActivity).pendingFragmentSwap = true;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MovieInfoFragment movieInfoFragment2 = this.owner;
                if (hasFocus) {
                    HostActivity hostActivity2 = movieInfoFragment2.activity;
                    if (hostActivity2 != null) {
                        ((MainActivity) hostActivity2).pendingFragmentSwap = true;
                        return;
                    }
                    return;
                }
                return;
            // From this case on the value written is false, so focusing these views clears a swap
            // that a kind 0 or kind 1 view had requested.
            case 2:
                MovieInfoFragment movieInfoFragment3 = this.owner;
                if (hasFocus) {
                    HostActivity hostActivity3 = movieInfoFragment3.activity;
                    if (hostActivity3 != null) {
                        ((MainActivity) hostActivity3).pendingFragmentSwap = false;
                        return;
                    }
                    return;
                }
                return;
            default:
                MovieInfoFragment movieInfoFragment4 = this.owner;
                if (hasFocus) {
                    HostActivity hostActivity4 = movieInfoFragment4.activity;
                    if (hostActivity4 != null) {
                        ((MainActivity) hostActivity4).pendingFragmentSwap = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
