/*
 * Swaps row backgrounds or toggle state when a view gains or loses focus, choosing the target's
 * type from kind.
 */
package app.lists;

import android.view.View;

import app.widget.FocusToggle;
import app.widget.ToggleItem;

import iptv.smarters.youtivi.R;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Kinds 0 to 2 differ only in the holder cast; each shows the focused drawable while
        // focused and the semi-transparent colour otherwise.
        if (kind == 0) {
            CheckedItemHolder h = (CheckedItemHolder) target;
            if (hasFocus)
                h.itemView.setBackgroundResource(R.drawable.bg_item_focused);
            else
                h.itemView.setBackgroundResource(R.color.semi_transparent);
        } else if (kind == 1) {
            LanguageHolder h = (LanguageHolder) target;
            if (hasFocus)
                h.itemView.setBackgroundResource(R.drawable.bg_item_focused);
            else
                h.itemView.setBackgroundResource(R.color.semi_transparent);
        } else if (kind == 2) {
            TrackHolder h = (TrackHolder) target;
            if (hasFocus)
                h.itemView.setBackgroundResource(R.drawable.bg_item_focused);
            else
                h.itemView.setBackgroundResource(R.color.semi_transparent);
        } else if (kind == 3) {
            ToggleItem t = (ToggleItem) target;
            // Passes the toggle its own current value, so focus leaves the checked state itself
            // unchanged.
            t.setChecked(t.isChecked());
        } else {
            // Any kind above 3 treats target as a FocusToggle: the focus flag is stored before
            // refresh, and losing focus then also unchecks and disarms it after that refresh.
            FocusToggle t = (FocusToggle) target;
            t.focused = hasFocus;
            t.refresh();
            if (!hasFocus) {
                t.setChecked(false);
                t.armed = false;
            }
        }
    }
}
