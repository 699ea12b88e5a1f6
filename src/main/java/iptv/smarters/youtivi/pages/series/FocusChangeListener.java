package iptv.smarters.youtivi.pages.series;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final SeriesListFragment fragment;
    public final int mode;

    public FocusChangeListener(SeriesListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.mainActivity.pendingFragmentSwap = mode == 0;
        }
    }
}
