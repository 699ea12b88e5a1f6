/*
 * Holder for the text-style menu row, exposing its icon and label views, which MenuAdapter fills
 * in.
 */
package iptv.smarters.youtivi.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class MenuItemHolder extends RecyclerHolder {
    public ImageView icon;
    public TextView label;

    public MenuItemHolder(View view) {
        super(view);
    }
}
