/*
 * Holds the time-range and title labels of a catch-up programme row that CatchUpAdapter fills.
 */
package app.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpgViewHolder extends RecyclerView.ViewHolder {
   public TextView timeText;
   public TextView titleText;

   public EpgViewHolder(View view) {
      super(view);
   }
}
