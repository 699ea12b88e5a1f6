package app.live;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final LiveStreamFragment fragment;
    public final int kind;

    public SearchTextWatcher(LiveStreamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LiveStreamFragment f = fragment;
        switch (kind) {
            case 0:
                f.loadChannels(new CategoryLoadCallback(f, f.selectedPositions[0], 1));
                return;
            default:
                f.filterCategories();
                f.categoryAdapter.items = f.categories;
                f.categoryAdapter.notifyDataSetChanged();
        }
    }
}
