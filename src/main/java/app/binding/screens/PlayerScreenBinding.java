/*
 * Keeps references to the views of the player layout: buttons, text inputs, a PlayerView, two
 * vertical grids, a RecyclerView and several labels. The constructor takes all nineteen views as
 * non-null parameters and assigns each to a final field. It makes no lookups of its own. It
 * extends ViewDataBinding with a null binding component and zero local fields, leaving
 * executeBindings and hasPendingBindings to PlayerScreenBindingImpl.
 */
package app.binding.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.base.view.LiveVerticalGridView;

public abstract class PlayerScreenBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, matching the count passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final View container;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final LiveVerticalGridView channelGrid;

    @NonNull
    public final LiveVerticalGridView categoryGrid;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView progressText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter order defines which view lands in which field. Pairs of the same type, such as
     * primaryButton and secondaryButton, searchInput and passwordInput, or channelGrid and
     * categoryGrid, can be swapped by mistake without a compile error.
     */
    public PlayerScreenBinding(View _root, @NonNull View container, @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton, @NonNull EditText searchInput, @NonNull EditText passwordInput, @NonNull View divider, @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull ConstraintLayout footerLayout, @NonNull PlayerView playerView, @NonNull LiveVerticalGridView channelGrid, @NonNull LiveVerticalGridView categoryGrid, @NonNull RecyclerView listView, @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView durationText, @NonNull TextView progressText) {
        // Null binding component and zero local fields.
        super(null, _root, 0);
        // Plain assignments with no null checks. The @NonNull annotations only document the
        // expectation and do not stop a null from being stored.
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.searchInput = searchInput;
        this.passwordInput = passwordInput;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.playerView = playerView;
        this.channelGrid = channelGrid;
        this.categoryGrid = categoryGrid;
        this.listView = listView;
        this.timeText = timeText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.progressText = progressText;
    }
}
