/*
 * Shows one row per catch-up day by parsing each CatchupModel's name with the "MMM d, yyyy"
 * pattern and displaying its day of month and short weekday name. Focus and click go to
 * FocusChangeHandler and ClickHandler with code 1, together with this adapter, the position and
 * the day. updateBackground picks the row's background from two inputs: whether the row has focus
 * and whether it equals selectedPosition.
 */
package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.Callback3;


import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.CatchupModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class CatchupDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public List dates;
   public final Callback3 listener;
   /**
    * -1 matches no row index, so at first no day is drawn as selected.
    */
   public int selectedPosition = -1;
   /**
    * Both formatters use the default locale. A name that does not match this pattern makes parse
    * throw, and then the two labels are not set on this bind.
    */
   public final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d, yyyy");
   public final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");

   public CatchupDateAdapter(ArrayList dates, Callback3 listener) {
      this.dates = dates;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      List dateList = this.dates;
      return dateList == null ? 0 : dateList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    DayViewHolder holder = (DayViewHolder)viewHolder;
    CatchupModel day = ((CatchupModel)this.dates.get(position));

    try {
        Date date = monthDayFormat.parse(day.getName());
        if (date != null) {
            // Date.getDate returns the day of the month, so a name for the fifth day of a month
            // shows 5.
            holder.dayNumber.setText(String.valueOf(date.getDate()));
            holder.dayName.setText(weekdayFormat.format(date));
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    View itemView = holder.itemView;
    itemView.setOnFocusChangeListener(
            new FocusChangeHandler(this, holder, position, day, 1));
    itemView.setOnClickListener(
            new ClickHandler(this, position, day, 1));
    // Sets the background immediately for the row's current focus state, because rebinding a row
    // does not fire its focus listener.
    updateBackground(holder, position, itemView.isFocused());
}

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
      DayViewHolder holder = new DayViewHolder(view);
      holder.dayNumber = (TextView)view.findViewById(R.id.dateNumber);
      holder.dayName = (TextView)view.findViewById(R.id.dayName);
      return holder;
   }

   /**
    * Four cases: focused and selected gives one green shape, focused only gives white, selected
    * only gives the other green shape, and neither gives the rounded menu background.
    */
   public final void updateBackground(DayViewHolder holder, int position, boolean focused) {
      View itemView = holder.itemView;
      if (focused) {
         int focusedBackground;
         if (position == this.selectedPosition) {
            focusedBackground = R.drawable.ibo_shape_green_collored;
         } else {
            focusedBackground = R.drawable.ibo_shape_white_bg;
         }

         itemView.setBackgroundResource(focusedBackground);
      } else {
         int normalBackground;
         if (position == this.selectedPosition) {
            normalBackground = R.drawable.ibo_shape_green_colored;
         } else {
            normalBackground = R.drawable.bg_item_menu_corner;
         }

         itemView.setBackgroundResource(normalBackground);
      }

   }
}
