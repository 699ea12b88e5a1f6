/*
 * Marks the host activity for a fragment swap whenever a home-screen view gains focus, and does
 * nothing when focus is lost. Each instance is bound to one HomeFragment, whose mainActivity it
 * writes to.
 */
package app.home;

import android.view.View;

import home.HomeFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final HomeFragment owner;

    public FocusChangeHandler(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both values of kind run the same code, so the flag is set on gain of focus whatever kind
        // was given.
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = this.owner;
                if (hasFocus) {
                    homeFragment.mainActivity.pendingFragmentSwap = true;
                    return;
                }
                return;
            }
            default: {
                HomeFragment homeFragment = this.owner;
                if (hasFocus) {
                    homeFragment.mainActivity.pendingFragmentSwap = true;
                    return;
                }
                return;
            }
        }
    }
}
