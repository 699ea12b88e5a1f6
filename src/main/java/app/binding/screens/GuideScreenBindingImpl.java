/*
 * Concrete binding for the guide layout. Its constructor forwards the twenty-five views it is
 * given unchanged to GuideScreenBinding, which also fills the two optional fields. A static table
 * pairs view ids with indices 1 through 32. executeBindings updates no views and only clears the
 * dirty flags. hasPendingBindings reports whether any flag is set. Both methods lock on the
 * instance.
 */
package app.binding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;

import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;

import iptv.smarters.youtivi.R;

public final class GuideScreenBindingImpl extends GuideScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Never initialised here, so it starts at 0. hasPendingBindings therefore returns false until
     * something assigns a nonzero value to this public field.
     */
    public long mDirtyFlags;

    static {
        // Filled once at class load. Each put pairs a resource id with a slot number, for example
        // backButton with 7 and cancelButton with 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_separator, 1);
        sViewsWithIds.put(R.id.guideline_info_top, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.img_backdrop, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.ly_info, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.guideline_info_left, 8);
        sViewsWithIds.put(R.id.img_badge, 9);
        sViewsWithIds.put(R.id.ly_buttons, 10);
        sViewsWithIds.put(R.id.searchButton, 11);
        sViewsWithIds.put(R.id.cancelButton, 12);
        sViewsWithIds.put(R.id.iconImage, 13);
        sViewsWithIds.put(R.id.ly_details, 14);
        sViewsWithIds.put(R.id.txt_loading, 15);
        sViewsWithIds.put(R.id.txt_count, 16);
        sViewsWithIds.put(R.id.txt_footer, 17);
        sViewsWithIds.put(R.id.txt_hint, 18);
        sViewsWithIds.put(R.id.img_logo, 19);
        sViewsWithIds.put(R.id.img_arrow, 20);
        sViewsWithIds.put(R.id.txt_error_info, 21);
        sViewsWithIds.put(R.id.txt_empty, 22);
        sViewsWithIds.put(R.id.txt_subtitle_info, 23);
        sViewsWithIds.put(R.id.scroll_info, 24);
        sViewsWithIds.put(R.id.txt_detail, 25);
        sViewsWithIds.put(R.id.ly_toolbar, 26);
        sViewsWithIds.put(R.id.img_rating, 27);
        sViewsWithIds.put(R.id.txt_movie_status, 28);
        sViewsWithIds.put(R.id.txt_cast_label, 29);
        sViewsWithIds.put(R.id.txt_clock, 30);
        sViewsWithIds.put(R.id.txt_movie_title, 31);
        sViewsWithIds.put(R.id.cast_grid, 32);
    }

    /**
     * Clearing the flags is the whole rebind. It runs under the same lock that hasPendingBindings
     * reads with, so a concurrent check sees either the old or the cleared value, never a partial
     * one.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any nonzero flag value, such as 1 or all bits set, and false only for
     * exactly 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the views already resolved by the caller and sets no dirty flags, unlike the root-only
     * constructors of the other Impl classes.
     */
    public GuideScreenBindingImpl(View root, TextView titleText, ImageButton backButton, ImageView iconImage, AppCompatButton searchButton, AppCompatButton cancelButton, TextView nameText, TextView detailText, TextView clockText, TextView statusText, ImageView thumbImage, ImageView logoImage, ImageView arrowImage, ImageView badgeImage, LinearLayout toolbarLayout, TextView countText, View separatorView, LiveHorizontalGridView channelGrid, ScrollView scrollContainer, TextView footerText, TextView subtitleText, TextView emptyText, TextView errorText, TextView loadingText, TextView hintText, ViewSwitcher contentSwitcher) {
        super(root, titleText, backButton, iconImage, searchButton, cancelButton, nameText, detailText, clockText, statusText, thumbImage, logoImage, arrowImage, badgeImage, toolbarLayout, countText, separatorView, channelGrid, scrollContainer, footerText, subtitleText, emptyText, errorText, loadingText, hintText, contentSwitcher);
    }
}
