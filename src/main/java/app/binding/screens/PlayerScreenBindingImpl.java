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

public final class PlayerScreenBindingImpl extends PlayerScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427707, 2);
        sViewsWithIds.put(2131427792, 3);
        sViewsWithIds.put(2131428390, 4);
        sViewsWithIds.put(2131428392, 5);
        sViewsWithIds.put(2131428393, 6);
        sViewsWithIds.put(2131427773, 7);
        sViewsWithIds.put(2131427772, 8);
        sViewsWithIds.put(2131427952, 9);
        sViewsWithIds.put(2131428311, 10);
        sViewsWithIds.put(2131427942, 11);
        sViewsWithIds.put(2131427828, 12);
        sViewsWithIds.put(2131427629, 13);
        sViewsWithIds.put(2131427905, 14);
        sViewsWithIds.put(2131428378, 15);
        sViewsWithIds.put(2131427859, 16);
        sViewsWithIds.put(2131427943, 17);
        sViewsWithIds.put(2131427628, 18);
        sViewsWithIds.put(2131428114, 19);
        sViewsWithIds.put(2131427860, 20);
        sViewsWithIds.put(2131428115, 21);
        sViewsWithIds.put(2131427445, 22);
        sViewsWithIds.put(2131428101, 23);
        sViewsWithIds.put(2131427810, 24);
        sViewsWithIds.put(2131428350, 25);
        sViewsWithIds.put(2131427866, 26);
        sViewsWithIds.put(2131428346, 27);
        sViewsWithIds.put(2131427837, 28);
        sViewsWithIds.put(2131428119, 29);
        sViewsWithIds.put(2131427871, 30);
        sViewsWithIds.put(2131427475, 31);
        sViewsWithIds.put(2131427471, 32);
        sViewsWithIds.put(2131427521, 33);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public PlayerScreenBindingImpl(View root, View container, AppCompatButton primaryButton, AppCompatButton secondaryButton, EditText searchInput, EditText passwordInput, View divider, ConstraintLayout contentLayout, ImageView logoImage, ImageView iconImage, TextView titleText, ConstraintLayout footerLayout, PlayerView playerView, LiveVerticalGridView channelGrid, LiveVerticalGridView categoryGrid, RecyclerView listView, TextView timeText, TextView dateText, TextView durationText, TextView progressText) {
        super(root, container, primaryButton, secondaryButton, searchInput, passwordInput, divider, contentLayout, logoImage, iconImage, titleText, footerLayout, playerView, channelGrid, categoryGrid, listView, timeText, dateText, durationText, progressText);
    }
}
