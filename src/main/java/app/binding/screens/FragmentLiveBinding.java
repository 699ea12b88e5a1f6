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

public final class FragmentLiveBinding extends PlayerScreenBinding {
    public static final SparseIntArray viewsWithIds = PlayerScreenBindingImpl.sViewsWithIds;
    public long dirtyFlags;

    public FragmentLiveBinding(View root, View container, AppCompatButton primaryButton, AppCompatButton secondaryButton, EditText searchInput, EditText passwordInput, View divider, ConstraintLayout contentLayout, ImageView logoImage, ImageView iconImage, TextView titleText, ConstraintLayout footerLayout, PlayerView playerView, LiveVerticalGridView channelGrid, LiveVerticalGridView categoryGrid, RecyclerView listView, TextView timeText, TextView dateText, TextView durationText, TextView progressText) {
        super(root, container, primaryButton, secondaryButton, searchInput, passwordInput, divider, contentLayout, logoImage, iconImage, titleText, footerLayout, playerView, channelGrid, categoryGrid, listView, timeText, dateText, durationText, progressText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
