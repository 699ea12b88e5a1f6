/*
 * Sets or clears the movie list fragment's focusHelper lock when the attached view gains focus:
 * type 0 sets locked, any other type clears it, and losing focus leaves the flag as it was.
 */
package app.player.listeners;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int type;
    public final MovieListFragment fragment;

    public FocusChangeListener(MovieListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0:
                if (hasFocus) {
                    fragment.focusHelper.locked = true;
                }
                return;
            default:
                if (hasFocus) {
                    fragment.focusHelper.locked = false;
                }
        }
    }
}
