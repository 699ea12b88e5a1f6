/*
 * Keeps a view together with two integers and, as a window-insets listener, enlarges the view by
 * the top system-bar inset. On each insets pass it sets the height to offsetTop plus that inset
 * when offsetTop is not negative, and sets the top padding to offsetLeft plus the inset. The
 * insets are returned unchanged.
 */
package app.scroll;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Holds a view's laid-out top and left position and applies the inset top
 * to the view's height and top padding.
 */
public final class ViewOffsetHelper implements OnApplyWindowInsetsListener {

    public final View view;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View v) {
        view = v;
    }

    public ViewOffsetHelper(View v, int offsetTop, int offsetLeft) {
        this.offsetTop = offsetTop;
        view = v;
        this.offsetLeft = offsetLeft;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int insetsSum = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        // A negative offsetTop, e.g. -1, leaves the height alone; offsetTop 56 with a 24 inset
        // gives a height of 80.
        if (offsetTop >= 0) {
            view.getLayoutParams().height = offsetTop + insetsSum;
            // The params object was edited in place, so setLayoutParams is needed to make the view
            // request a new layout.
            view.setLayoutParams(view.getLayoutParams());
        }
        view.setPadding(view.getPaddingLeft(), offsetLeft + insetsSum, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

}
