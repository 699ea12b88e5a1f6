/*
 * Concrete binding for the player layout. Its constructor passes the nineteen views it receives
 * unchanged to PlayerScreenBinding. A static table pairs view ids with indices 2 through 33.
 * executeBindings touches no views and only resets the dirty flags under the instance lock.
 * hasPendingBindings reads them under that same lock and reports whether any bit is set.
 */
package app.binding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.base.view.LiveVerticalGridView;

import iptv.smarters.youtivi.R;

public final class PlayerScreenBindingImpl extends PlayerScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0 because nothing initialises it, so the binding reports no pending work unless
     * another piece of code sets this public field.
     */
    public long mDirtyFlags;

    static {
        // Built once at class load. For example, playerView maps to 23 and channelGrid to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.img_bg, 3);
        sViewsWithIds.put(R.id.guideline_top, 4);
        sViewsWithIds.put(R.id.guideline_live_1, 5);
        sViewsWithIds.put(R.id.guideline_live_2, 6);
        sViewsWithIds.put(R.id.guideline_live_3, 7);
        sViewsWithIds.put(R.id.guideline_live_4, 8);
        sViewsWithIds.put(R.id.ly_player_frame, 9);
        sViewsWithIds.put(R.id.emptyText, 10);
        sViewsWithIds.put(R.id.ly_left, 11);
        sViewsWithIds.put(R.id.img_search, 12);
        sViewsWithIds.put(R.id.channelSearch, 13);
        sViewsWithIds.put(R.id.txt_live_title, 14);
        sViewsWithIds.put(R.id.txt_progress, 15);
        sViewsWithIds.put(R.id.ly_epg_now, 16);
        sViewsWithIds.put(R.id.ly_right, 17);
        sViewsWithIds.put(R.id.categorySearch, 18);
        sViewsWithIds.put(R.id.categoryGrid, 19);
        sViewsWithIds.put(R.id.ly_epg_next, 20);
        sViewsWithIds.put(R.id.channelGrid, 21);
        sViewsWithIds.put(R.id.view_live_bg, 22);
        sViewsWithIds.put(R.id.playerView, 23);
        sViewsWithIds.put(R.id.img_live_logo, 24);
        sViewsWithIds.put(R.id.channelNumber, 25);
        sViewsWithIds.put(R.id.ly_live_info, 26);
        sViewsWithIds.put(R.id.txt_title, 27);
        sViewsWithIds.put(R.id.img_live_icon, 28);
        sViewsWithIds.put(R.id.catchUpList, 29);
        sViewsWithIds.put(R.id.ly_live_epg, 30);
        sViewsWithIds.put(R.id.iconImage, 31);
        sViewsWithIds.put(R.id.btn_live_primary, 32);
        sViewsWithIds.put(R.id.frame_live, 33);
    }

    /**
     * Resets every flag to 0 without changing any view, so after this call hasPendingBindings
     * returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True for any nonzero flag value and false only for 0.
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
     * Forwards the already resolved views directly, without dirty flags or a rebind request.
     */
    public PlayerScreenBindingImpl(View root, View container, AppCompatButton primaryButton, AppCompatButton secondaryButton, EditText searchInput, EditText passwordInput, View divider, ConstraintLayout contentLayout, ImageView logoImage, ImageView iconImage, TextView titleText, ConstraintLayout footerLayout, PlayerView playerView, LiveVerticalGridView channelGrid, LiveVerticalGridView categoryGrid, RecyclerView listView, TextView timeText, TextView dateText, TextView durationText, TextView progressText) {
        super(root, container, primaryButton, secondaryButton, searchInput, passwordInput, divider, contentLayout, logoImage, iconImage, titleText, footerLayout, playerView, channelGrid, categoryGrid, listView, timeText, dateText, durationText, progressText);
    }
}
