package app.scroll;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Any view that wants to use {@link ViewOffsetHelper} inside a {@link CoordinatorLayout} can use
 * this behavior as its superclass.
 */
public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper viewHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        // The helper is created on the first layout and reused afterwards, so it stays bound to
        // that first child.
        if (viewHelper == null) {
            viewHelper = new ViewOffsetHelper(child);
        }
        // Record the laid-out position, then move the view back onto it
        ViewOffsetHelper helper = viewHelper;
        View laidOut = helper.view;
        // After these assignments, getTop() minus offsetTop is zero, so both offset calls move by
        // 0 px. For example, top 40 gives offsetTop 40 and a shift of 0.
        helper.offsetTop = laidOut.getTop();
        helper.offsetLeft = laidOut.getLeft();
        laidOut.offsetTopAndBottom(0 - (laidOut.getTop() - helper.offsetTop));
        laidOut.offsetLeftAndRight(0 - (laidOut.getLeft() - helper.offsetLeft));

        // Returning true tells CoordinatorLayout this child is already laid out.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }
}
