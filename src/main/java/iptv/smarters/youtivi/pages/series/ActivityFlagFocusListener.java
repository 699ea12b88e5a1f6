/*
 * Watches focus on a view in the series screen and, when that view gains focus, sets or clears the
 * hosting MainActivity's pendingFragmentSwap flag according to the mode fixed at construction;
 * losing focus changes nothing.
 */
package iptv.smarters.youtivi.pages.series;

import android.view.View;

import iptv.smarters.youtivi.pages.MainActivity;

public final class ActivityFlagFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final SeriesFragment fragment;

    public ActivityFlagFocusListener(SeriesFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 0 and any mode other than 1 or 2 set the flag to true, while modes 1 and 2 set it
        // to false. Each cast requires the fragment's activity to be a MainActivity.
        switch(mode) {
            case 0: {
                SeriesFragment target;
                if (hasFocus) {
                    target = this.fragment;
                    ((MainActivity)target.activity).pendingFragmentSwap = true;
                }

                return;
            }
            case 1: {
                if (hasFocus) {
                    ((MainActivity)this.fragment.activity).pendingFragmentSwap = false;
                }

                return;
            }
            case 2: {
                if (hasFocus) {
                    ((MainActivity)this.fragment.activity).pendingFragmentSwap = false;
                }

                return;
            }
            default: {
                if (hasFocus) {
                    ((MainActivity)this.fragment.activity).pendingFragmentSwap = true;
                }

                return;
            }
        }
    }
}
