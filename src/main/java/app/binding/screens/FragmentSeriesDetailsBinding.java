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

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;

public final class FragmentSeriesDetailsBinding extends ChannelScreenBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.separatorView, 1);
        viewsWithIds.put(R.id.backdropImage, 3);
        viewsWithIds.put(R.id.thumbImage, 4);
        viewsWithIds.put(R.id.backButton, 7);
        viewsWithIds.put(R.id.badgeImage, 9);
        viewsWithIds.put(R.id.genreLayout, 10);
        viewsWithIds.put(R.id.searchButton, 11);
        viewsWithIds.put(R.id.cancelButton, 12);
        viewsWithIds.put(R.id.iconImage, 13);
        viewsWithIds.put(R.id.episodesLayout, 14);
        viewsWithIds.put(R.id.loadingText, 15);
        viewsWithIds.put(R.id.countText, 16);
        viewsWithIds.put(R.id.footerText, 17);
        viewsWithIds.put(R.id.hintText, 18);
        viewsWithIds.put(R.id.logoImage, 19);
        viewsWithIds.put(R.id.arrowImage, 20);
        viewsWithIds.put(R.id.errorText, 21);
        viewsWithIds.put(R.id.emptyText, 22);
        viewsWithIds.put(R.id.subtitleText, 23);
        viewsWithIds.put(R.id.scrollContainer, 24);
        viewsWithIds.put(R.id.nameText, 25);
        viewsWithIds.put(R.id.toolbarLayout, 26);
        viewsWithIds.put(R.id.posterImage, 27);
        viewsWithIds.put(R.id.statusText, 28);
        viewsWithIds.put(R.id.titleText, 29);
        viewsWithIds.put(R.id.detailText, 30);
        viewsWithIds.put(R.id.rightGrid, 31);
        viewsWithIds.put(R.id.leftGrid, 32);
    }

    public FragmentSeriesDetailsBinding(View root, TextView titleText, ImageButton backButton, ImageView iconImage, AppCompatButton searchButton, AppCompatButton cancelButton, TextView nameText, TextView detailText, TextView statusText, ImageView thumbImage, ImageView logoImage, ImageView arrowImage, ImageView badgeImage, LinearLayout toolbarLayout, TextView countText, View separatorView, LiveHorizontalGridView leftGrid, LiveHorizontalGridView rightGrid, ScrollView scrollContainer, TextView footerText, TextView subtitleText, TextView emptyText, TextView errorText, TextView loadingText, TextView hintText, ViewSwitcher contentSwitcher) {
        super(root, titleText, backButton, iconImage, searchButton, cancelButton, nameText, detailText, statusText, thumbImage, logoImage, arrowImage, badgeImage, toolbarLayout, countText, separatorView, leftGrid, rightGrid, scrollContainer, footerText, subtitleText, emptyText, errorText, loadingText, hintText, contentSwitcher);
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
