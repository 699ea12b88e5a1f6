package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.X_2;

public final class PosterViewHolder extends X_2 {
   public TextView title;
   public ImageView iconImage;
   public ImageView posterImage;

   public PosterViewHolder(View view) {
      super(view);
   }
}
