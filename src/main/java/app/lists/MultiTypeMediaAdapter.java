/*
 * Drives one of five list kinds chosen by the constructor's viewType: 0 shows cast members with
 * round profile photos, 1 shows checkable text options, 2 shows live channels, 3 shows series
 * posters, and any other value shows movie posters. Every mode except 1 reads its rows from items
 * and loads images with Glide through context. Mode 1 reads titles from source and flags from
 * checked, and reports toggles to content through ModeClickListener. Focus, click and touch events
 * go to FocusChangeHandler, ClickHandler and ItemTouchListener, which receive this adapter, the
 * item, its position and a code for each mode.
 */
package app.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.SwitchDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.models.CastModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class MultiTypeMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final int viewType;
   /**
    * The String[] of option titles in mode 1.
    */
   public Object source;
   /**
    * In mode 1, a boolean[] parallel to source with one check flag per title; ModeClickListener
    * and setAllChecked write to it in place.
    */
   public Object checked;
   /**
    * In mode 1, the SwitchDispatcher that ModeClickListener tells about each toggle.
    */
   public Object content;
   public List items;
   public Context context;
   public Object listener;

   public MultiTypeMediaAdapter(int viewType) {
      this.viewType = viewType;
   }

   /**
    * Sets up mode 1. Binding indexes titles and checkedStates by the same position, so
    * checkedStates needs at least as many entries as titles.
    */
   public MultiTypeMediaAdapter(String[] titles, boolean[] checkedStates, SwitchDispatcher callback) {
      this.viewType = 1;
      this.source = titles;
      this.checked = checkedStates;
      this.content = callback;
   }

   @Override
   public final int getItemCount() {
      // Mode 1 counts titles without a null check, so source must be set; every other mode returns
      // zero while items is null.
      switch (this.viewType) {
         case 0: {
            List items = this.items;
            if (items == null) {
               return 0;
            }

            return items.size();
         }
         case 1:
            return ((String[])this.source).length;
         case 2: {
            List items = this.items;
            if (items == null) {
               return 0;
            }

            return items.size();
         }
         case 3: {
            List items = this.items;
            if (items == null) {
               return 0;
            }

            return items.size();
         }
         default: {
            List items = this.items;
            if (items == null) {
               return 0;
            }

            return items.size();
         }
      }
   }

   @Override
   public long getItemId(int position) {
      switch (this.viewType) {
         case 0:
            return (long)position;
         default:
            return super.getItemId(position);
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch (this.viewType) {
         case 0: {
            ItemViewHolder holder = (ItemViewHolder)viewHolder;
            ImageView imageLabel = holder.image;
            Context context = this.context;
            CastModel model1 = (CastModel)this.items.get(position);
            String image;
            // A non-empty profile path is appended to the value that _PanelURL.setting returns for
            // "tmdb_profile_url", with AdultIds.imageBaseUrl as the second argument. A null or
            // empty path skips the network and loads the placeholder drawable directly.
            if (model1.getProfile_path() != null && !model1.getProfile_path().isEmpty()) {
               image = _PanelURL.setting("tmdb_profile_url", AdultIds.imageBaseUrl) + model1.getProfile_path();
               com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context)
            .load(image)
            .placeholder(R.drawable.ic_cast_placeholder);
               ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .error(R.drawable.ic_cast_placeholder))
            .into(imageLabel);
            } else {
               com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context)
            .load(Integer.valueOf(R.drawable.ic_cast_placeholder));
               ((com.bumptech.glide.RequestBuilder) request.transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .into(imageLabel);
            }

            TextView labelView = holder.title;
            View itemView = holder.itemView;
            labelView.setText(model1.getName());
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, model1, position, holder, 0));
            itemView.setOnClickListener(new ClickHandler(this, model1, position, 0));
            break;
         }
         case 1: {
            CheckedItemHolder checkedHolder = (CheckedItemHolder) viewHolder;
            CheckedTextView checkedTextView = checkedHolder.checkedText;
            checkedTextView.setText(((String[]) this.source)[position]);
            // The check mark is read from the shared array, so a reused row always shows the
            // current flag for its position.
            checkedTextView.setChecked(((boolean[]) this.checked)[position]);
            View itemView = checkedHolder.itemView;
            itemView.setOnClickListener(new ModeClickListener(this, position, 1));
            itemView.setOnFocusChangeListener(new FocusListener(0, checkedHolder));
            break;
         }
         case 2: {
            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            EPGChannel epgChannel = (EPGChannel)this.items.get(position);
            holder.title.setText(epgChannel.getName());
            // Channel logos are sized to 600×400 and fitted inside the view, with the same
            // placeholder used while loading and on failure.
            Glide.with(this.context)
                  .load(epgChannel.getStream_icon())
                  .placeholder(R.drawable.placeholder)
                  .error(R.drawable.placeholder)
                  .override(600, 400)
                  .fitCenter()
                  .into(holder.image);

            View itemView = holder.itemView;
            // Each mode passes its own codes to the shared handler classes: 7, 9 and 0 here, 8, 10
            // and 1 for series, and 10, 12 and 2 for movies. These codes let the handlers tell
            // which branch and item type they came from.
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, holder, epgChannel, position, 7));
            itemView.setOnClickListener(new ClickHandler(this, epgChannel, position, 9));
            itemView.setOnTouchListener(new ItemTouchListener(this, holder, epgChannel, position, 0));
            break;
         }
         case 3: {
            SeriesViewHolder seriesHolder = (SeriesViewHolder)viewHolder;
            final SeriesModel series = (SeriesModel)this.items.get(position);
            seriesHolder.title.setText(series.getName());
            // Posters are requested at 710×960, centre-cropped and given 40-pixel rounded corners,
            // with separate drawables for loading and for failure.
            Glide.with(this.context)
                  .load(series.getStream_icon())
                  .placeholder(R.drawable.no_image_header_2v3)
                  .error(R.drawable.no_image_2v3)
                  .override(710, 960)
                  .transform(new CenterCrop(), new RoundedCorners(40))
                  .into(seriesHolder.image);
            View itemView = seriesHolder.itemView;
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, seriesHolder, series, position, 8));
            itemView.setOnClickListener(new ClickHandler(this, series, position, 10));
            itemView.setOnTouchListener(new ItemTouchListener(this, seriesHolder, series, position, 1));
            break;
         }
         // Any viewType other than 0 to 3 lands here and treats items as MovieModel.
         default: {
            MovieCardHolder movieHolder = (MovieCardHolder)viewHolder;
            final MovieModel movie = (MovieModel)this.items.get(position);
            movieHolder.title.setText(movie.getName());
            Glide.with(this.context)
                  .load(movie.getStreamIcon())
                  .placeholder(R.drawable.no_image_header_2v3)
                  .error(R.drawable.no_image_2v3)
                  .override(710, 960)
                  .transform(new CenterCrop(), new RoundedCorners(40))
                  .into(movieHolder.image);

            View itemView = movieHolder.itemView;
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, movieHolder, movie, position, 10));
            itemView.setOnClickListener(new ClickHandler(this, movie, position, 12));
            itemView.setOnTouchListener(new ItemTouchListener(this, movieHolder, movie, position, 2));
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
      View view;
      // Series and movies share the row_movies_recycle layout. The series branch looks up its
      // title and image views here, while the movie branch passes only the view to
      // MovieCardHolder.
      switch (this.viewType) {
         case 0:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cast_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            itemViewHolder.title = (TextView)view.findViewById(R.id.name);
            itemViewHolder.image = (ImageView)view.findViewById(R.id.m_img);
            return itemViewHolder;

         case 1:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_check, parent, false);
            CheckedItemHolder checkedItemHolder = new CheckedItemHolder(view);
            checkedItemHolder.checkedText = (CheckedTextView)view.findViewById(R.id.name);
            return checkedItemHolder;

         case 2:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_recycle, parent, false);
            ChannelViewHolder channelViewHolder = new ChannelViewHolder(view);
            channelViewHolder.title = (TextView)view.findViewById(R.id.name);
            channelViewHolder.image = (ImageView)view.findViewById(R.id.imgLogo);
            return channelViewHolder;

         case 3:
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movies_recycle, parent, false);
            SeriesViewHolder seriesViewHolder = new SeriesViewHolder(view);
            seriesViewHolder.title = (TextView)view.findViewById(R.id.name);
            seriesViewHolder.image = (ImageView)view.findViewById(R.id.image);
            return seriesViewHolder;

         default:
            return new MovieCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movies_recycle, parent, false));
      }
   }

   /**
    * Sets every flag up to the number of titles to the same value, so checked must be at least as
    * long as source. It then rebinds all rows so each check mark updates.
    */
   public void setAllChecked(boolean checkedState) {
      for(int index = 0; index < ((String[])this.source).length; ++index) {
         ((boolean[])this.checked)[index] = checkedState;
      }

      this.notifyDataSetChanged();
   }
}
