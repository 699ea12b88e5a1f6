package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.SwitchDispatcher;

import com.google.android.gms.internal.play_billing.w1_2;
import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.models.CastModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.List;

import v1.X_2;

public final class MultiTypeMediaAdapter extends v1.y_2 {
   public final int viewType;
   public Object source;
   public Object checked;
   public Object content;
   public List items;
   public Context context;
   public Object listener;

   public MultiTypeMediaAdapter(int viewType) {
      this.viewType = viewType;
   }

   public MultiTypeMediaAdapter(String[] titles, boolean[] checkedStates, SwitchDispatcher callback) {
      this.viewType = 1;
      this.source = titles;
      this.checked = checkedStates;
      this.content = callback;
   }

   @Override
   public final int a() {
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
   public long b(int position) {
      switch (this.viewType) {
         case 0:
            return (long)position;
         default:
            return super.b(position);
      }
   }

   @Override
   public final void f(X_2 viewHolder, int position) {
      switch (this.viewType) {
         case 0: {
            ItemViewHolder holder = (ItemViewHolder)viewHolder;
            ImageView imageLabel = holder.image;
            Context context = this.context;
            CastModel model1 = (CastModel)this.items.get(position);
            String image;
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
            View itemView = holder.a;
            labelView.setText(model1.getName());
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, model1, position, holder, 0));
            itemView.setOnClickListener(new ClickHandler(this, model1, position, 0));
            break;
         }
         case 1: {
            CheckedItemHolder checkedHolder = (CheckedItemHolder) viewHolder;
            CheckedTextView checkedTextView = checkedHolder.checkedText;
            checkedTextView.setText(((String[]) this.source)[position]);
            checkedTextView.setChecked(((boolean[]) this.checked)[position]);
            View itemView = checkedHolder.a;
            itemView.setOnClickListener(new ModeClickListener(this, position, 1));
            itemView.setOnFocusChangeListener(new FocusListener(0, checkedHolder));
            break;
         }
         case 2: {
            ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
            EPGChannel epgChannel = (EPGChannel)this.items.get(position);
            holder.title.setText(epgChannel.getName());
            com.bumptech.glide.c_2.m(this.context,
                  holder.image,
                  epgChannel.getStream_icon(),
                  R.drawable.placeholder,
                  R.drawable.placeholder,
                  600,
                  400);

            View itemView = holder.a;
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, holder, epgChannel, position, 7));
            itemView.setOnClickListener(new ClickHandler(this, epgChannel, position, 9));
            itemView.setOnTouchListener(new ItemTouchListener(this, holder, epgChannel, position, 0));
            break;
         }
         case 3: {
            SeriesViewHolder seriesHolder = (SeriesViewHolder)viewHolder;
            final SeriesModel series = (SeriesModel)this.items.get(position);
            seriesHolder.title.setText(series.getName());
            com.bumptech.glide.c_2.l(this.context,
                  seriesHolder.image,
                  series.getStream_icon(),
                  R.drawable.no_image_header_2v3,
                  R.drawable.no_image_2v3,
                  710,
                  960,
                  40
            );
            View itemView = seriesHolder.a;
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, seriesHolder, series, position, 8));
            itemView.setOnClickListener(new ClickHandler(this, series, position, 10));
            itemView.setOnTouchListener(new ItemTouchListener(this, seriesHolder, series, position, 1));
            break;
         }
         default: {
            MovieCardHolder movieHolder = (MovieCardHolder)viewHolder;
            final MovieModel movie = (MovieModel)this.items.get(position);
            movieHolder.title.setText(movie.getName());
            com.bumptech.glide.c_2.l(this.context,
                  movieHolder.image,
                  movie.getStreamIcon(),
                  R.drawable.no_image_header_2v3,
                  R.drawable.no_image_2v3,
                  710,
                  960,
                  40
            );

            View itemView = movieHolder.a;
            itemView.setOnFocusChangeListener(new FocusChangeHandler(this, movieHolder, movie, position, 10));
            itemView.setOnClickListener(new ClickHandler(this, movie, position, 12));
            itemView.setOnTouchListener(new ItemTouchListener(this, movieHolder, movie, position, 2));
         }
      }

   }

   @Override
   public final X_2 g(ViewGroup parent) {
      View view;
      switch (this.viewType) {
         case 0:
            view = w1_2.c(parent, R.layout.row_cast_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            itemViewHolder.title = (TextView)view.findViewById(R.id.name);
            itemViewHolder.image = (ImageView)view.findViewById(R.id.m_img);
            return itemViewHolder;

         case 1:
            view = w1_2.c(parent, R.layout.row_check, parent, false);
            CheckedItemHolder checkedItemHolder = new CheckedItemHolder(view);
            checkedItemHolder.checkedText = (CheckedTextView)view.findViewById(R.id.name);
            return checkedItemHolder;

         case 2:
            view = w1_2.c(parent, R.layout.row_live_recycle, parent, false);
            ChannelViewHolder channelViewHolder = new ChannelViewHolder(view);
            channelViewHolder.title = (TextView)view.findViewById(R.id.name);
            channelViewHolder.image = (ImageView)view.findViewById(R.id.imgLogo);
            return channelViewHolder;

         case 3:
            view = w1_2.c(parent, R.layout.row_movies_recycle, parent, false);
            SeriesViewHolder seriesViewHolder = new SeriesViewHolder(view);
            seriesViewHolder.title = (TextView)view.findViewById(R.id.name);
            seriesViewHolder.image = (ImageView)view.findViewById(R.id.image);
            return seriesViewHolder;

         default:
            return new MovieCardHolder(w1_2.c(parent, R.layout.row_movies_recycle, parent, false));
      }
   }

   public void setAllChecked(boolean checkedState) {
      for(int index = 0; index < ((String[])this.source).length; ++index) {
         ((boolean[])this.checked)[index] = checkedState;
      }

      this.c();
   }
}
