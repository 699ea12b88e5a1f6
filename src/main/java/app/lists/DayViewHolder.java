/*
 * Holds the day-of-month and weekday labels that CatchupDateAdapter fills for each date row.
 */
package app.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder {
   public TextView dayNumber;
   public TextView dayName;

   public DayViewHolder(View view) {
      super(view);
   }
}
