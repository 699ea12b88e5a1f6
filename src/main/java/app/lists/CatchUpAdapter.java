/*
 * Adapts one RecyclerView to one of two row kinds, fixed by the constructor's viewType. Mode 0
 * shows a list of option titles, and any other mode shows catch-up programme rows with a title and
 * a start–end time. The two Object fields change meaning with the mode. In mode 0, data holds the
 * option list and epgs holds the dispatcher that ModeClickListener calls on a click. In other
 * modes, data holds the Context used for time formatting and colours, and epgs holds the programme
 * list.
 */
package app.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.OptionItem;
import iptv.smarters.youtivi.models.CatchUpEpg;

import java.util.ArrayList;
import java.util.List;

import utils.DateTimeUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class CatchUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * In mode 0 this is an ArrayList of OptionItem; in other modes it is the Context used for time
    * formatting and row colours.
    */
   public Object data;
   /**
    * In mode 0 ModeClickListener casts this to CallbackDispatcher; in other modes it is the list
    * of CatchUpEpg rows and may be null.
    */
   public Object epgs;
   public final int viewType;

   public CatchUpAdapter(int viewType) {
      this.viewType = viewType;
   }

   @Override
   public final int getItemCount() {
      // Mode 0 has no null check, so data must already hold a list; the programme list reports
      // zero rows while it is still null.
      switch (this.viewType) {
         case 0:
            return ((ArrayList)this.data).size();
         default:
            List epgList = (List)this.epgs;
            if (epgList == null) {
               return 0;
            }

            return epgList.size();
      }

   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (this.viewType) {
         case 0:
            TitleViewHolder holder = (TitleViewHolder)viewHolder;
            holder.title.setText(((OptionItem)((ArrayList)this.data).get(position)).title);
            // The listener gets this adapter and the row index and reads data and epgs back from
            // the adapter when the click happens.
            holder.itemView.setOnClickListener(new ModeClickListener(this, position, 0));
            break;

         default:
            EpgViewHolder epgViewHolder = (EpgViewHolder)viewHolder;
            Context context = (Context)this.data;
            CatchUpEpg epg = (CatchUpEpg) ((List)this.epgs).get(position);
            TextView titleText = epgViewHolder.titleText;
            TextView timeText = epgViewHolder.timeText;
            String title = epg.getTitle();
            titleText.setText(DateTimeUtils.formatText(title));
            try {
               // Timestamps are in seconds and become milliseconds here, so 1,700,000,000 turns
               // into 1,700,000,000,000. If formatting throws, the time text is not set on this
               // bind.
               String startTime = DateTimeUtils.formatTime(
                       epg.getStart_timestamp() * 1000L, context);
               String endTime = DateTimeUtils.formatTime(
                       epg.getStop_timestamp() * 1000L, context);
               timeText.setText(startTime + " ~ " + endTime);
            } catch (Exception ignored) {
            }
            // The first programme is drawn white and takes focus; every later row is drawn grey.
            if (position == 0) {
               titleText.setTextColor(context.getResources().getColor(R.color.white));
               timeText.setTextColor(context.getResources().getColor(R.color.white));
               epgViewHolder.itemView.requestFocus();
            } else {
               titleText.setTextColor(context.getResources().getColor(R.color.gray_hidden));
               timeText.setTextColor(context.getResources().getColor(R.color.gray_hidden));
            }

      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
      // Branches on the adapter's own mode rather than the itemViewType argument, so all rows of
      // one adapter share a layout.
      switch (this.viewType) {
         case 0:
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_options, parent, false);
            TitleViewHolder titleHolder = new TitleViewHolder(view);
            titleHolder.title = (TextView)view.findViewById(R.id.name);
            return titleHolder;
         default:
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_catchup_recycle, parent, false);
            EpgViewHolder epgHolder = new EpgViewHolder(rowView);
            epgHolder.timeText = (TextView)rowView.findViewById(R.id.timeText);
            epgHolder.titleText = (TextView)rowView.findViewById(R.id.name);
            return epgHolder;
      }
   }
}
