/*
 * Caches the six views of an episode row (title, season label, duration, progress bar, selection
 * icon and poster), looked up once in EpisodeAdapter.onCreateViewHolder.
 */
package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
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
