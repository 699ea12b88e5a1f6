/*
 * Shows or hides MainActivity's side menu by animating two guidelines of its root
 * ConstraintLayout. Mode 0 pushes the menu guideline off-screen to -0.3 and moves the content
 * guideline to the left edge. Any other mode brings the menu back to 0, pushes the content to 0.3,
 * focuses the menu row for the current section and hides the header. It reads and writes
 * MainActivity fields and views directly, so it must run on the main thread.
 */
package iptv.smarters.youtivi.pages;

import android.transition.TransitionManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;

import app.recycler.RecyclerHolder;

public final class MainTransitionTask implements Runnable {
    /**
     * 0 closes the menu; every other value opens it.
     */
    public final int mode;
    public final MainActivity activity;

    public MainTransitionTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                String currentTag = activity.currentTag;
                // Objects.equals accepts a null currentTag, which counts as not "home" and so
                // shows the header.
                if (!Objects.equals(currentTag, "home")) {
                    activity.headerLayout.setVisibility(View.VISIBLE);
                }
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(activity.rootLayout);
                constraintSet.setGuidelinePercent(R.id.menu_guideline, -0.3f);
                constraintSet.setGuidelinePercent(R.id.content_guideline, 0.0f);
                // The delayed transition must start before applyTo so the guideline change
                // animates; without it the layout would jump at once.
                TransitionManager.beginDelayedTransition(activity.rootLayout);
                constraintSet.applyTo(activity.rootLayout);
                // On TV devices both focus-tracking flags are cleared once the menu closes.
                if (LocaleHelper.isTvDevice(activity)) {
                    activity.searchFocused = false;
                    activity.lastItemFocused = false;
                }
                break;
            default:
                int index = 0;
                RecyclerView rvMenu = activity.menuGrid;
                // currentTag must not be null here, because a switch on a null String throws. Each
                // tag maps to a menu adapter position, e.g. "films" to 3. "search" keeps 0, and
                // any unlisted tag, "home" included, goes to 1.
                switch (activity.currentTag) {
                    case "live_tv":
                        index = 2;
                        break;
                    case "films":
                        index = 3;
                        break;
                    case "reload":
                        index = 7;
                        break;
                    case "series":
                        index = 4;
                        break;
                    case "settings":
                        index = 6;
                        break;
                    case "catch_up":
                        index = 5;
                        break;
                    case "search":
                        break;
                    case "exit":
                        index = 9;
                        break;
                    default:
                        index = 1;
                        break;
                }
                // findViewHolderForAdapterPosition returns null when that row is not laid out, and
                // then focus stays where it is.
                RecyclerHolder holder = (RecyclerHolder) rvMenu.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
                activity.headerLayout.setVisibility(View.INVISIBLE);
                ConstraintSet constraintSet2 = new ConstraintSet();
                constraintSet2.clone(activity.rootLayout);
                constraintSet2.setGuidelinePercent(R.id.menu_guideline, 0.0f);
                constraintSet2.setGuidelinePercent(R.id.content_guideline, 0.3f);
                TransitionManager.beginDelayedTransition(activity.rootLayout);
                constraintSet2.applyTo(activity.rootLayout);
                break;
        }
    }
}
