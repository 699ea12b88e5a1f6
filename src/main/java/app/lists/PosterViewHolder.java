/*
 * Holds two text labels, an icon image and a poster image for a row, built on the RecyclerHolder
 * base class.
 */
package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class PosterViewHolder extends RecyclerHolder {
   public TextView title;
   public TextView titleText;
   public ImageView iconImage;
   public ImageView posterImage;

   public PosterViewHolder(View view) {
      super(view);
   }
}
