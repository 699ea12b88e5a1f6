/*
 * Holder pairing a title text and a poster image, which the creating adapter assigns after
 * inflating.
 */
package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class TitlePosterHolder extends RecyclerHolder {
    public TextView title;public ImageView poster;
    public TitlePosterHolder(View v) { super(v); }
}
