package app.player.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.live.DeferredTask;

public final class MovieSearchWatcher implements TextWatcher {
    public final MovieListFragment fragment;
    public final int mode;

    public MovieSearchWatcher(MovieListFragment fragment, int mode) {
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
            fragment.resetCategories();
        } else {
            fragment.loadMovies(new DeferredTask(1, fragment));
        }
    }
}
