package app.live;

import android.view.View;

import iptv.smarters.youtivi.pages.MainActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final LiveStreamFragment fragment;
    public final int kind;

    public FocusChangeListener(LiveStreamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainActivity activity = (MainActivity) fragment.activity;
        if (kind != 0) {
            activity.searchFocused = hasFocus;
        }
        if (hasFocus) {
            activity.pendingFragmentSwap = kind == 2;
        }
    }
}
