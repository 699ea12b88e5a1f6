/*
 * Holder for one checked track label, assigned after inflation.
 */
package app.lists;

import android.view.View;
import android.widget.CheckedTextView;

import app.recycler.RecyclerHolder;

public final class TrackHolder extends RecyclerHolder {
    public CheckedTextView label;
    public TrackHolder(View v) { super(v); }
}
