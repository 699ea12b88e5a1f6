package app.lists;

import android.view.View;
import android.widget.TextView;

import v1.X_2;

public final class DayViewHolder extends X_2 {
   public TextView dayNumber;
   public TextView dayName;

   public DayViewHolder(View view) {
      super(view);
   }
}
