package iptv.smarters.youtivi.pages.series;

import android.text.Editable;
import android.text.TextWatcher;

import app.live.DeferredTask;

public final class SearchTextWatcher implements TextWatcher {
    public final SeriesListFragment fragment;
    public final int mode;

    public SearchTextWatcher(SeriesListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        fragment.searchTexts[mode] = s.toString().toLowerCase();
        if (mode == 0) {
            fragment.filterCategories();
        } else {
            fragment.loadSeries(new DeferredTask(4, fragment));
        }
    }
}
