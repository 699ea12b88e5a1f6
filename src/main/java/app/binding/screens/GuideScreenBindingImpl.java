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

public final class GuideScreenBindingImpl extends GuideScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428107, 1);
        sViewsWithIds.put(2131427760, 2);
        sViewsWithIds.put(2131427792, 3);
        sViewsWithIds.put(2131427787, 4);
        sViewsWithIds.put(2131428390, 5);
        sViewsWithIds.put(2131427869, 6);
        sViewsWithIds.put(2131427469, 7);
        sViewsWithIds.put(2131427770, 8);
        sViewsWithIds.put(2131427821, 9);
        sViewsWithIds.put(2131427858, 10);
        sViewsWithIds.put(2131427487, 11);
        sViewsWithIds.put(2131427496, 12);
        sViewsWithIds.put(2131427475, 13);
        sViewsWithIds.put(2131427867, 14);
        sViewsWithIds.put(2131428309, 15);
        sViewsWithIds.put(2131427892, 16);
        sViewsWithIds.put(2131428279, 17);
        sViewsWithIds.put(2131428310, 18);
        sViewsWithIds.put(2131427788, 19);
        sViewsWithIds.put(2131427789, 20);
        sViewsWithIds.put(2131428307, 21);
        sViewsWithIds.put(2131428305, 22);
        sViewsWithIds.put(2131428303, 23);
        sViewsWithIds.put(2131428152, 24);
        sViewsWithIds.put(2131427567, 25);
        sViewsWithIds.put(2131427865, 26);
        sViewsWithIds.put(2131427791, 27);
        sViewsWithIds.put(2131427712, 28);
        sViewsWithIds.put(2131427410, 29);
        sViewsWithIds.put(2131427588, 30);
        sViewsWithIds.put(2131427508, 31);
        sViewsWithIds.put(2131428129, 32);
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

    public GuideScreenBindingImpl(View root, TextView titleText, ImageButton backButton, ImageView iconImage, AppCompatButton searchButton, AppCompatButton cancelButton, TextView nameText, TextView detailText, TextView clockText, TextView statusText, ImageView thumbImage, ImageView logoImage, ImageView arrowImage, ImageView badgeImage, LinearLayout toolbarLayout, TextView countText, View separatorView, LiveHorizontalGridView channelGrid, ScrollView scrollContainer, TextView footerText, TextView subtitleText, TextView emptyText, TextView errorText, TextView loadingText, TextView hintText, ViewSwitcher contentSwitcher) {
        super(root, titleText, backButton, iconImage, searchButton, cancelButton, nameText, detailText, clockText, statusText, thumbImage, logoImage, arrowImage, badgeImage, toolbarLayout, countText, separatorView, channelGrid, scrollContainer, footerText, subtitleText, emptyText, errorText, loadingText, hintText, contentSwitcher);
    }
}
