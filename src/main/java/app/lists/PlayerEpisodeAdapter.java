/*
 * Shows a season's episodes as poster rows on a player screen, with kind choosing between an
 * icon-marked poster row and a titled poster row built from the same layout. The caller fills
 * context, items, selectedSeason and selectedPosition directly after the int constructor. Each
 * bind reads the is_m3u flag from the "PREF" preferences to pick the image URL, labels the row
 * with season and episode numbers, and wires a ClickHandler, plus a FocusChangeHandler for kind 0,
 * that receive this adapter.
 */
package app.lists;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.pages.series.SeriesPlayerActivity;

import java.util.List;

/// Episodes list; `kind` picks the row style.
public final class PlayerEpisodeAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    public final int kind;
    /**
     * Kind 0 casts this to SeriesPlayerActivity, so for that kind it must be that activity.
     */
    public Context context;
    public List items;
    /**
     * Zero-based season index; row labels add 1.
     */
    public int selectedSeason;
    /**
     * Episode row to highlight and focus; it is not cleared after binding, so every rebind of that
     * row requests focus again.
     */
    public int selectedPosition;
    public Object callback;
    public PlayerEpisodeAdapter(int kind) { this.kind=kind; }

    @Override public final int getItemCount() {
        if(kind==0){return items==null?0:items.size();}
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        if(kind==0) {
            PosterViewHolder h = (PosterViewHolder) holder;
            EpisodeModel m = (EpisodeModel) items.get(position);
            TextView title = h.titleText;
            ImageView cover = h.posterImage;
            ImageView icon = h.iconImage; View row = h.itemView;

            // Both numbers are shown 1-based: selectedSeason 0 and position 2 give "S1 .E3".
            title.setText(String.format("S%d .E%d", selectedSeason + 1, position + 1));

            SeriesPlayerActivity ct = (SeriesPlayerActivity) context;
            boolean is_m3u = false;
            SharedPreferences pf = ct.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            // getBoolean throws ClassCastException when the stored value is not a boolean; the
            // empty catch keeps is_m3u false in that case.
            try {
                is_m3u = pf.getBoolean("is_m3u", false);
            } catch (Exception e) {
            }
            // M3U sources always use the stream icon; otherwise the info's movie image is used,
            // falling back to the stream icon when info is null.
            String imageUrl = is_m3u ? m.getStream_icon() : m.getInfo() != null ? m.getInfo().getMovie_image() : m.getStream_icon();
            // Decoded at 1100x550, center-cropped, then given 60-pixel rounded corners, with the
            // launcher drawable while loading and on failure.
            Glide.with((SeriesPlayerActivity) context).load(imageUrl).placeholder(R.drawable.ott_launcher).error(R.drawable.ott_launcher).override(1100, 550).transform(new CenterCrop(), new RoundedCorners(60)).into(cover);
            row.setOnClickListener(new ClickHandler(this, m, position, 3));
            row.setOnFocusChangeListener(new FocusChangeHandler(this, m, position, h, 3));
            // The selected episode takes focus and shows the icon; every other row hides it, which
            // also resets recycled rows.
            if (selectedPosition == position) {
                row.requestFocus();
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        else{
            TitlePosterHolder h = (TitlePosterHolder) holder;
            EpisodeModel m = (EpisodeModel) items.get(position);
            TextView title = h.title;
            View row = h.itemView;

            title.setText(String.format("S%d .E%d", selectedSeason + 1, position + 1));
            boolean is_m3u = false;
            SharedPreferences pf = context.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            try {
                is_m3u = pf.getBoolean("is_m3u", false);
            } catch (Exception e) {
            }
            String imageUrl = is_m3u ? m.getStream_icon() : m.getInfo() != null ? m.getInfo().getMovie_image() : m.getStream_icon();
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ott_launcher).error(R.drawable.ott_launcher).override(1100, 550).transform(new CenterCrop(), new RoundedCorners(60)).into(h.poster);

            row.setOnClickListener(new ClickHandler(this, m, position, 5));

            if (selectedPosition == position) {
                // The selected row gets a play icon at the text start and the selected background;
                // passing 0 for all four sides removes the icon from other rows.
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_button, 0, 0, 0);
                row.requestFocus();
                row.setBackgroundResource(R.drawable.bg_episode_item_selected);
            } else {
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                row.setBackgroundResource(R.drawable.bg_episode_item);
            }
        }
    }

    @Override public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(kind==0){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_swr_items, parent, false);

        PosterViewHolder h=new PosterViewHolder(v);
        h.titleText = v.findViewById(R.id.titleText);
        h.posterImage = v.findViewById(R.id.posterImage);
        h.iconImage = v.findViewById(R.id.iconImage);
        return h; }
        // Both kinds inflate sim_swr_items; this kind fills only the title and poster views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_swr_items, parent, false);
        TitlePosterHolder h=new TitlePosterHolder(v);
        h.title = v.findViewById(R.id.titleText);
        h.poster = v.findViewById(R.id.posterImage);
        return h;
    }
}
