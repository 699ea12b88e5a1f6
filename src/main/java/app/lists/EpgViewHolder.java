package app.lists;

import android.view.View;
import android.widget.TextView;

import v1.X_2;

public final class EpgViewHolder extends X_2 {
   public TextView timeText;
   public TextView titleText;

   public EpgViewHolder(View view) {
      super(view);
   }
}
