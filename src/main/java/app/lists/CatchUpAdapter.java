package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.w1_2;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.OptionItem;
import iptv.smarters.youtivi.models.CatchUpEpg;

import java.util.ArrayList;
import java.util.List;

import utils.DateTimeUtils;
import v1.X_2;

public final class CatchUpAdapter extends v1.y_2 {
   public Object data;
   public Object epgs;
   public final int viewType;

   public CatchUpAdapter(int viewType) {
      this.viewType = viewType;
   }

   @Override
   public final int a() {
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
   public final void f(X_2 viewHolder, int position) {
      switch (this.viewType) {
         case 0:
            TitleViewHolder holder = (TitleViewHolder)viewHolder;
            holder.title.setText(((OptionItem)((ArrayList)this.data).get(position)).title);
            holder.a.setOnClickListener(new ModeClickListener(this, position, 0));
            break;

         default:
            EpgViewHolder epgViewHolder = (EpgViewHolder)viewHolder;
            Context context = (Context)this.data;
            CatchUpEpg epg = (CatchUpEpg) ((List)this.epgs).get(position);
            TextView titleText = epgViewHolder.titleText;
            TextView timeText = epgViewHolder.timeText;
            String title = epg.getTitle();
            titleText.setText(DateTimeUtils.formatTitle(title));
            try {
               String startTime = DateTimeUtils.formatTime(
                       epg.getStart_timestamp() * 1000L, context);
               String endTime = DateTimeUtils.formatTime(
                       epg.getStop_timestamp() * 1000L, context);
               timeText.setText(startTime + " ~ " + endTime);
            } catch (Exception ignored) {
            }
            if (position == 0) {
               titleText.setTextColor(context.getResources().getColor(R.color.white));
               timeText.setTextColor(context.getResources().getColor(R.color.white));
               epgViewHolder.a.requestFocus();
            } else {
               titleText.setTextColor(context.getResources().getColor(R.color.gray_hidden));
               timeText.setTextColor(context.getResources().getColor(R.color.gray_hidden));
            }

      }

   }

   @Override
   public final X_2 g(ViewGroup parent) {
      switch (this.viewType) {
         case 0:
            View view = w1_2.c(parent, R.layout.row_options, parent, false);
            TitleViewHolder titleHolder = new TitleViewHolder(view);
            titleHolder.title = (TextView)view.findViewById(R.id.name);
            return titleHolder;
         default:
            View rowView = w1_2.c(parent, R.layout.row_catchup_recycle, parent, false);
            EpgViewHolder epgHolder = new EpgViewHolder(rowView);
            epgHolder.timeText = (TextView)rowView.findViewById(R.id.timeText);
            epgHolder.titleText = (TextView)rowView.findViewById(R.id.name);
            return epgHolder;
      }
   }
}
