/*
 * Binds one row per episode of a season. Each row shows an "S<season> .E<episode>" label, the
 * title, a duration rebuilt from colon-separated text, a watch-progress bar and a poster. All
 * fields are public and set from outside, since there is no constructor. The poster is loaded by
 * PosterLoadListener once the image view has a measured size. Clicks and focus changes go to
 * ClickHandler and FocusChangeHandler with code 2. focusedPosition marks the row that requests
 * focus and shows the selection icon.
 */
package app.lists;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.pages.series.SeasonSelectionFunction;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public Context context;
   public List episodes;
   /**
    * Index of the episode row that takes focus and shows the selection icon when bound.
    */
   public int focusedPosition;
   /**
    * Zero-based; the label adds one to it, so season index 0 at row 2 reads "S1 .E3".
    */
   public int seasonNumber;
   public SeasonSelectionFunction listener;
   /**
    * Per-episode progress values as Integers, indexed like episodes; the list may be null or
    * shorter than episodes.
    */
   public ArrayList progressList;

   @Override
   public final int getItemCount() {
      List episodeList = this.episodes;
      return episodeList == null ? 0 : episodeList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      EpisodeViewHolder holder = (EpisodeViewHolder)viewHolder;
      EpisodeModel episode = (EpisodeModel)this.episodes.get(position);
      TextView seasonText = holder.seasonText;
      ImageView selectedIcon = holder.selectedIcon;
      View rootView = holder.itemView;
      TextView durationText = holder.durationText;
      ProgressBar progressBar = holder.progressBar;
      seasonText.setText(
              String.format("S%d .E%d", this.seasonNumber + 1, position + 1));
      holder.titleText.setText(episode.getTitle());
      // Acts as the "no usable duration" marker: if the result still equals it after parsing, the
      // duration view is hidden.
      String duration = "0h 0m";
      String formattedDuration = duration;

      if (episode.getInfo() != null) {
         String rawDuration = episode.getInfo().getDuration();
         if (rawDuration != null) {
            String durationValue = episode.getInfo().getDuration();
            // "01:05:30" gives three tokens and "1h 5m 30s". "45:10" gives "45h 10m", because two
            // tokens are read as hours and minutes. "50" gives "50m". Four or more tokens, or any
            // non-numeric token, fall back to the marker.
            String[] tokens = durationValue.split(":");
            try {
               if (tokens.length == 3) {
                  int hours = Integer.parseInt(tokens[0]);
                  int minutes = Integer.parseInt(tokens[1]);
                  int seconds = Integer.parseInt(tokens[2]);
                  formattedDuration = hours + "h " + minutes + "m " + seconds + "s";
               } else if (tokens.length == 2) {
                  int hours = Integer.parseInt(tokens[0]);
                  int minutes = Integer.parseInt(tokens[1]);
                  formattedDuration = hours + "h " + minutes + "m";
               } else if (tokens.length == 1) {
                  int minutes = Integer.parseInt(tokens[0]);
                  formattedDuration = minutes + "m";
               } else {
                  formattedDuration = duration;
               }
            } catch (NumberFormatException e) {
               formattedDuration = duration;
            }
         }
      }
      if (formattedDuration.equals(duration)) {
         durationText.setVisibility(View.GONE);
      } else {
         durationText.setVisibility(View.VISIBLE);
         durationText.setText(formattedDuration);
      }

      // Three states: no entry for this row hides the bar and frees its space (GONE); a zero or
      // negative value hides it but keeps its space (INVISIBLE); a positive value shows it on a
      // 0–100 scale.
      if (this.progressList != null && this.progressList.size() > position) {
         double progressValue = ((Integer)this.progressList.get(position)).intValue();
         if (progressValue > 0.0D) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress((int)progressValue);
         } else {
            progressBar.setVisibility(View.INVISIBLE);
         }
      } else {
         progressBar.setVisibility(View.GONE);
      }
      String image = "";
      Context ctx = this.context;
      // Reads the "is_m3u" flag from the "PREF" preferences on every bind. When it is set, the
      // stream icon is used even if info exists.
      SharedPreferences prefs = ctx.getSharedPreferences("PREF", Context.MODE_PRIVATE);
      boolean is_m3u = false;
      try {
         is_m3u = prefs.getBoolean("is_m3u", false);
      } catch (Exception ignored) {
      }

      if (is_m3u) {
         image = episode.getStream_icon();
      } else if (episode.getInfo() != null) {
         image = episode.getInfo().getMovie_image();
      } else {
         image = episode.getStream_icon();
      }

      // Deferred to the pre-draw pass so that the poster's measured width and height are known
      // when the image request is sized.
      holder.posterImage.getViewTreeObserver().addOnPreDrawListener(new PosterLoadListener(this, holder, image));
      rootView.setOnClickListener(new ClickHandler(this, episode, position, 2));
      rootView.setOnFocusChangeListener(new FocusChangeHandler(this, episode, position, holder, 2));
      // Focus is requested during binding, so it moves to the remembered episode as soon as its
      // row is bound.
      if (this.focusedPosition == position) {
         rootView.requestFocus();
         selectedIcon.setVisibility(View.VISIBLE);
      } else {
         selectedIcon.setVisibility(View.GONE);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_episodes, parent, false);
      EpisodeViewHolder holder = new EpisodeViewHolder(view);
      holder.titleText = (TextView)view.findViewById(R.id.name);
      holder.seasonText = (TextView)view.findViewById(R.id.Season);
      holder.selectedIcon = (ImageView)view.findViewById(R.id.select_icon);
      holder.posterImage = (ImageView)view.findViewById(R.id.poster_image);
      holder.durationText = (TextView)view.findViewById(R.id.duration);
      holder.progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
      return holder;
   }
}
