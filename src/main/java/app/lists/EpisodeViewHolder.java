package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import v1.X_2;

public final class EpisodeViewHolder extends X_2 {
   public TextView durationText;
   public ImageView posterImage;
   public ProgressBar progressBar;
   public ImageView selectedIcon;
   public TextView seasonText;
   public TextView titleText;

   public EpisodeViewHolder(View view) {
      super(view);
   }
}
