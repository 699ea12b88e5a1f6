/*
 * Keeps direct references to the views of one screen layout so callers can use them without
 * looking each one up again. The constructor receives twenty-five views that must exist and stores
 * them in @NonNull fields. It then searches under the root for fourteen more views by id; any of
 * these may be missing, and then its field stays null. The class extends ViewDataBinding with a
 * null binding component and zero local fields. It has no binding logic of its own, so a concrete
 * subclass has to supply executeBindings and hasPendingBindings.
 */
package app.binding.screens;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;

/**
 * Abstract holder of view references. All fields are final, so every view is fixed once
 * construction ends and cannot be swapped later.
 */
public abstract class ChannelScreenBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below. It matches the 0 passed as the last argument to super,
     * so the base class tracks no local fields for this layout.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatButton searchButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final LiveHorizontalGridView leftGrid;

    @NonNull
    public final LiveHorizontalGridView rightGrid;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ViewSwitcher contentSwitcher;

    public final ImageView backdropImage;

    public final ImageView posterImage;

    public final View loadingView;

    public final TextView plotText;

    public final TextView yearText;

    public final TextView qualityText;

    public final TextView seasonsText;

    public final TextView ageText;

    public final TextView ratingText;

    public final LinearLayout genreLayout;

    public final TextView genreText;

    public final TextView castText;

    public final TextView directorText;

    public final LinearLayout episodesLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The caller has to pass every required view in exactly this parameter order. Two views of the
     * same type swapped in the call, such as leftGrid and rightGrid, would compile but bind the
     * wrong widgets.
     */
    public ChannelScreenBinding(View _root, @NonNull TextView titleText, @NonNull ImageButton backButton, @NonNull ImageView iconImage, @NonNull AppCompatButton searchButton, @NonNull AppCompatButton cancelButton, @NonNull TextView nameText, @NonNull TextView detailText, @NonNull TextView statusText, @NonNull ImageView thumbImage, @NonNull ImageView logoImage, @NonNull ImageView arrowImage, @NonNull ImageView badgeImage, @NonNull LinearLayout toolbarLayout, @NonNull TextView countText, @NonNull View separatorView, @NonNull LiveHorizontalGridView leftGrid, @NonNull LiveHorizontalGridView rightGrid, @NonNull ScrollView scrollContainer, @NonNull TextView footerText, @NonNull TextView subtitleText, @NonNull TextView emptyText, @NonNull TextView errorText, @NonNull TextView loadingText, @NonNull TextView hintText, @NonNull ViewSwitcher contentSwitcher) {
        // No binding component, and a local field count of 0 that equals LOCAL_FIELD_COUNT.
        super(null, _root, 0);
        this.titleText = titleText;
        this.backButton = backButton;
        this.iconImage = iconImage;
        this.searchButton = searchButton;
        this.cancelButton = cancelButton;
        this.nameText = nameText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.thumbImage = thumbImage;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.toolbarLayout = toolbarLayout;
        this.countText = countText;
        this.separatorView = separatorView;
        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.loadingText = loadingText;
        this.hintText = hintText;
        this.contentSwitcher = contentSwitcher;
        // findViewById searches the root and its descendants and returns null when nothing has the
        // id. The result is cast to the field's type, so a view of a different class under that id
        // throws ClassCastException here.
        this.backdropImage = _root.findViewById(R.id.backdropImage);
        this.posterImage = _root.findViewById(R.id.posterImage);
        this.loadingView = _root.findViewById(R.id.loadingView);
        this.plotText = _root.findViewById(R.id.plotText);
        this.yearText = _root.findViewById(R.id.yearText);
        this.qualityText = _root.findViewById(R.id.qualityText);
        this.seasonsText = _root.findViewById(R.id.seasonsText);
        this.ageText = _root.findViewById(R.id.ageText);
        this.ratingText = _root.findViewById(R.id.ratingText);
        this.genreLayout = _root.findViewById(R.id.genreLayout);
        this.genreText = _root.findViewById(R.id.genreText);
        this.castText = _root.findViewById(R.id.castText);
        this.directorText = _root.findViewById(R.id.directorText);
        this.episodesLayout = _root.findViewById(R.id.episodesLayout);
    }
}
