package app.home;

import android.view.View;

import home.HomeFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final HomeFragment owner;

    public FocusChangeHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                HomeFragment homeFragment = this.owner;
                if (z) {
                    homeFragment.mainActivity.pendingFragmentSwap = true;
                    return;
                }
                return;
            }
            default: {
                HomeFragment homeFragment = this.owner;
                if (z) {
                    homeFragment.mainActivity.pendingFragmentSwap = true;
                    return;
                }
                return;
            }
        }
    }
}
