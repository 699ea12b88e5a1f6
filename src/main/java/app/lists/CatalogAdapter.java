/*
 * Drives one RecyclerView whose row type is fixed per instance by kind: 0 movie credit posters, 1
 * catch-up EPG rows, 2 channel rows, 3 season names, 4 flag choices, and any other value option
 * titles. The untyped fields listener, data and source change meaning with kind, so getItemCount,
 * onCreateViewHolder and onBindViewHolder each cast them the same way the matching constructor or
 * caller stored them. Click, focus, touch and long-click listeners built in onBindViewHolder
 * receive this adapter and read its fields back later. setItems and updateChannels swap content or
 * selection and then rebind every row.
 */
package app.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.renvavo.ibo4k._PanelURL;

import callbacks.Callback3;
import app.dialog.CallbackDispatcher;
import app.dialog.ChannelClickHandler;
import app.player.OptionHolder;
import app.player.OptionsHost;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerHolder;
import utils.DateTimeUtils;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.FlagItem;
import iptv.smarters.youtivi.models.AdaptiveChannels;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieCreditModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.pages.movie.MovieCreditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/// Multi-view list behind movie credit cards, catch-up EPG rows, channel rows,
/// season pickers, the flag menu and option lists.
public final class CatalogAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    /**
     * Fixed row type; every branch below tests 0 to 4 in turn and falls through to the option-list
     * layout for any other value.
     */
    public final int kind;
    /**
     * Roles per kind: kind 0 keeps the credit list in data, the credit activity in source and a
     * MovieCreditHost in listener; kind 1 keeps the Context in data and the EPG list in source;
     * kind 2 is the reverse, with Context in source and channels in data; kind 3 keeps seasons in
     * source and Context in data; kind 4 keeps flags in data, the dispatcher in source and the
     * selected label in listener; other kinds keep titles in data. selectedPosition is the
     * highlighted row.
     */
    public Object listener; public int selectedPosition; public Object data; public Object source;
    /**
     * Leaves listener, data and source null and selectedPosition 0, so the caller must fill the
     * fields its kind expects before the list is laid out; kinds 0 and 3 have no other constructor
     * here.
     */
    public CatalogAdapter(int kind) { this.kind=kind; }

    public CatalogAdapter(Context context, java.util.ArrayList items, Callback3 listener) {
        super();
        kind = 1;
        this.listener = listener;
        // -1 matches no position, so no EPG row starts with its indicator shown.
        this.selectedPosition = -1;
        this.data = context;
        this.source = items;
    }

    public CatalogAdapter(Context context, List<EPGChannel> channels, int selected, ChannelClickHandler handler) {
        super();
        kind = 2;
        this.source = context;
        this.data = channels;
        this.selectedPosition = selected;
        this.listener = handler;
    }

    public CatalogAdapter(java.util.ArrayList<FlagItem> items, String selected, CallbackDispatcher dispatcher) {
        super();
        kind = 4;
        this.selectedPosition = 0;
        this.data = items;
        this.source = dispatcher;
        // The selected label is kept in listener and compared as text against each flag's label;
        // selectedPosition 0 makes the first row request focus on its first bind.
        this.listener = selected;
    }

    /**
     * selectedPosition keeps its default 0 here, so the first title is marked selected until a
     * caller changes it.
     */
    public CatalogAdapter(OptionsHost listener, String[] titles, float[] intervals) {
        super();
        kind = 5;
        this.listener = listener;
        this.data = titles;
        this.source = intervals;
    }

    @Override
    public final int getItemCount() {
        // Kinds 0 to 3 report zero rows for a null list; kind 4 and the option kind call size or
        // length directly and need their data set first.
        if(kind==0){java.util.ArrayList<MovieCreditModel> items = (java.util.ArrayList<MovieCreditModel>) data; return items == null ? 0 : items.size();}
        if(kind==1){List<CatchUpEpg> items = (List<CatchUpEpg>) source; return items == null ? 0 : items.size();}
        if(kind==2){List<EPGChannel> items = (List<EPGChannel>) data; return items == null ? 0 : items.size();}
        if(kind==3){List<Season> items = (List<Season>) source; return items == null ? 0 : items.size();}
        if(kind==4){return ((List<FlagItem>) data).size();}
        String[] labels = (String[]) data;
        return labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        if(kind==0) {
        MovieCardHolder h = (MovieCardHolder) holder;
        MovieCreditModel item = ((List<MovieCreditModel>) data).get(position);
        h.title.setText(item.getTitle());
        // The poster URL is the string returned by _PanelURL.setting for the poster key, with
        // AdultIds.posterBaseUrl passed alongside, followed by the item's poster path. Glide
        // decodes to 710x960, center-crops, then rounds 40-pixel corners on the cropped image,
        // with one drawable while loading and another on error.
        Glide.with((MovieCreditActivity)source).load(_PanelURL.setting("tmdb_poster_url", AdultIds.posterBaseUrl)+item.getPoster_path()).placeholder(R.drawable.no_image_credit_header).error(R.drawable.no_image_credit).override(710, 960).transform(new CenterCrop(), new RoundedCorners(40)).into(h.image);
        View row = h.itemView;
        row.setOnClickListener(new ClickHandler(this, position, item, 4));
        row.setOnFocusChangeListener(new MovieCreditFocusListener(this, h, item, position));
        row.setOnTouchListener(new MovieCreditTouchListener(this, h, item, position));
        // Focus is requested on every bind of the selected row, since selectedPosition is not
        // cleared here as it is for kind 4.
        if (selectedPosition == position) row.requestFocus();
        return;
        }
        else if(kind==1) {
        EpgRowHolder h = (EpgRowHolder) holder;
        List<CatchUpEpg> items = (List<CatchUpEpg>) source;
        CatchUpEpg epg = items.get(position);
        TextView name=h.titleText;
       ImageView clock=h.durationIcon;
       TextView time=h.durationText;
       View box=    h.selectedIndicator;
        ImageView star=   h.archiveIcon;
        View row = h.itemView;

        name.setText(DateTimeUtils.formatText(epg.getTitle()));
        // Multiplying by 1000L makes the product long milliseconds: 1,700,000,000 seconds becomes
        // 1,700,000,000,000, past the int range, without overflow.
        h.startText.setText(DateTimeUtils.formatTime(epg.getStart_timestamp() * 1000L, (Context) data));
        h.stopText.setText(DateTimeUtils.formatTime(epg.getStop_timestamp() * 1000L, (Context) data));

        // Only the value 1 shows the archive star; any other value hides it.
        if (epg.getHas_archive() == 1) star.setVisibility(View.VISIBLE);
        else star.setVisibility(View.GONE);

        // Each row sets both states so a recycled view never keeps an indicator from the row it
        // showed before; rebinding after selectedPosition changes is what moves it.
        if (selectedPosition == position) box.setVisibility(View.VISIBLE);
        else box.setVisibility(View.GONE);

        // A null or empty duration clears the text and hides the clock icon together, so the two
        // never disagree.
        String rTime = epg.getReadableDuration();
        if (rTime == null || rTime.isEmpty()) {
            time.setText("");
            clock.setVisibility(View.GONE);
        } else {
            time.setText(rTime);
            clock.setVisibility(View.VISIBLE);
        }

        // The trailing number selects the case each handler runs; argument order differs from call
        // to call in this method and must match the constructor overload that case uses.
        row.setOnFocusChangeListener(new FocusChangeHandler(this, epg, position, h, 4));
        row.setOnClickListener(new ClickHandler(this, epg, position, 6));

        row.setAlpha(1.0f);
        return;  }
        else if(kind==2) {
        ChannelHolder h = (ChannelHolder) holder;
        Context context = (Context) source;
        EPGChannel channel = ((List<EPGChannel>) data).get(position);
        TextView name = h.nameText;
        ImageView archive = h.archiveIcon;
        ImageView lock = h.lockIcon;
        ImageView favorite = h.favoriteIcon;
        View row = h.itemView;

        name.setText(channel.getName());
        h.numberText.setText(String.valueOf(channel.getNum()));

        if (channel.is_favorite()) favorite.setVisibility(View.VISIBLE);
        else favorite.setVisibility(View.GONE);

        if (channel.is_locked()) lock.setVisibility(View.VISIBLE);
        else lock.setVisibility(View.GONE);

        // tv_archive is compared as text, ignoring case, so "1" shows the archive icon and
        // anything else hides it; getTv_archive must not return null here.
        if (channel.getTv_archive().equalsIgnoreCase("1")) archive.setVisibility(View.VISIBLE);
        else archive.setVisibility(View.GONE);

        // fitCenter keeps the whole logo inside the 520x400 decode instead of cropping, and the
        // same placeholder covers loading and failure.
        Glide.with((Context) source).load(channel.getStream_icon()).placeholder(R.drawable.ic_channel_placeholder).error(R.drawable.ic_channel_placeholder).override(520, 400).fitCenter().into(h.logoImage);
        row.setOnClickListener(new ClickHandler(this, position, channel, 8));
        row.setOnFocusChangeListener(new FocusChangeHandler(this, h, position, channel, 6));
        row.setOnLongClickListener(new ChannelLongClickListener(this, channel, position));

        // Four backgrounds come from two tests: the selected row gets the selected or
        // selected-and-focused drawable, other rows the focused drawable or a semi-transparent
        // colour, decided by hasFocus at bind time.
        if (selectedPosition == position) {
            name.setTextColor(context.getResources().getColor(R.color.white));
            row.setBackgroundResource(row.hasFocus() ? R.drawable.bg_channel_selected_focused : R.drawable.bg_channel_selected);
        } else {
            name.setTextColor(context.getResources().getColor(R.color.white_90));
            row.setBackgroundResource(row.hasFocus() ? R.drawable.bg_item_focused : R.color.semi_transparent);
        }
        return;
        }
        else if(kind==3) {
        SeasonHolder h = (SeasonHolder) holder;
        List<Season> items = (List<Season>) source;
        Context context = (Context) data;
         Season season = items.get(position);
        TextView label=h.titleText;
        View bar = h.selectedBar;
        View row = h.itemView;

        // A null or empty season name falls back to a 1-based label: position 0 shows "Season 1",
        // position 4 "Season 5".
        String seasonName = (season.getName() != null && !season.getName().isEmpty())
                ? season.getName() : ("Season " + (position + 1));
        label.setText(seasonName);

        row.setOnFocusChangeListener(new FocusChangeHandler(this, h, season, position, 11));
        row.setOnClickListener(new ClickHandler(this, position, season, 13));

        // Focus is read at bind time, so a row that is focused while being rebound keeps the
        // highlighted background.
        if (row.isFocused()) row.setBackgroundResource(R.drawable.bg_autoplaynext_item);
        else row.setBackgroundResource(R.color.semi_transparent);

        if (position == selectedPosition) {
            label.setTextColor(context.getResources().getColor(R.color.white));
            bar.setVisibility(View.VISIBLE);
        } else {
            label.setTextColor(context.getResources().getColor(R.color.white_90));
            bar.setVisibility(View.GONE);
        }
        return;
        }
        else if(kind==4) {
        FlagHolder h = (FlagHolder) holder;
        List<FlagItem> items = (List<FlagItem>) data;
        // For kind 4, listener holds the selected label string, not a callback.
        String selectedLabel = (String) listener;
        ImageView flag=h.flagImage;

     ImageView check =h.checkIcon;
        View row = h.itemView;

        flag.setImageResource(items.get(position).imageRes);
        h.labelText.setText(items.get(position).label);

        // Objects.equals avoids a null dereference; several flags sharing the selected label would
        // all show the check.
        if (Objects.equals(selectedLabel, items.get(position).label))
            check.setVisibility(View.VISIBLE);
        else check.setVisibility(View.GONE);

        // Clearing selectedPosition after requesting focus makes the initial focus a one-time
        // step, so later binds, such as after scrolling, leave focus where the user moved it.
        if (selectedPosition == position) {
            row.requestFocus();
            selectedPosition = -1;
        }
        // Gaining focus dispatches this flag through the CallbackDispatcher held in source.
        row.setOnFocusChangeListener(new ItemFocusListener(this, position, 1));
        row.setOnClickListener(new ModeClickListener(this, position, 5));
        return;}
        OptionHolder h = (OptionHolder) holder;
        View line=h.indicator;

        View row = h.itemView;
        String[] titles = (String[]) data;

        if (position < titles.length) {
            h.label.setText(titles[position]);
        }

        // INVISIBLE, unlike GONE, keeps the indicator's space, so selecting or deselecting a row
        // does not shift its layout.
        if (position == selectedPosition) {
            row.setSelected(true);
            line.setVisibility(View.VISIBLE);
        } else {
            row.setSelected(false);
            line.setVisibility(View.INVISIBLE);
        }

        row.setOnClickListener(new ModeClickListener(this, position, 7));
    }

    /**
     * Flag rows use their position as id; other kinds return the RecyclerView default, NO_ID.
     */
    @Override public long getItemId(int position) { if(kind==4){return (long) position;} return super.getItemId(position); }

    @Override public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(kind==0){
        // Unlike the other kinds, no findViewById calls follow; MovieCardHolder receives only the
        // inflated view.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.lst, parent, false);

        MovieCardHolder h=    new MovieCardHolder(v);
       return h;}

        if(kind==1){View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.epg_row_epg, parent, false);

        EpgRowHolder h=    new EpgRowHolder(v) ;
        h.titleText=v.findViewById(R.id.epgTitle);
        h.selectedIndicator=v.findViewById(R.id.selectedIndicator);
        h.durationText=v.findViewById(R.id.durationText);
        h.startText=v.findViewById(R.id.startText);
        h.stopText=v.findViewById(R.id.stopText);
        h.archiveIcon=v.findViewById(R.id.archiveIcon);
        h.durationIcon=v.findViewById(R.id.durationIcon);
        return h;   }
        if(kind==2){View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel, parent, false);
            ChannelHolder h=    new ChannelHolder(v);
            h.nameText=v.findViewById(R.id.titleText);
            h.numberText=v.findViewById(R.id.channelNumber);
            h.logoImage=v.findViewById(R.id.channelLogo);
            h.favoriteIcon=v.findViewById(R.id.favoriteIcon);
            h.archiveIcon=v.findViewById(R.id.archiveIcon);
            h.lockIcon=v.findViewById(R.id.lockIcon);
            return h;}
        if(kind==3){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seasons, parent, false);
            SeasonHolder h=    new SeasonHolder(v);
            h.titleText=v.findViewById(R.id.seasonTitle);

           h.selectedBar= v.findViewById(R.id.selectedBar);

            return h;}
        if(kind==4){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_swr_flg, parent, false);
            FlagHolder h=    new FlagHolder(v);
            h.flagImage=v.findViewById(R.id.flagImage);
            h.labelText=v.findViewById(R.id.labelText);
            h.checkIcon= v.findViewById(R.id.checkIcon);
return h;
        }
        // The option layout is inflated with the OptionsHost context held in listener rather than
        // the parent's, and the holder gets only the view.
        View v = LayoutInflater.from(((OptionsHost) listener).getContext()).inflate(R.layout.item_flag_selector, parent, false);

        OptionHolder h=new OptionHolder(v);
        return h;
    }

    /**
     * Replaces the list in source, which is where kinds 1 and 3 read their rows; selectedPosition
     * is kept, and every row is rebound.
     */
    public void setItems(List items) {
        source = items;

        notifyDataSetChanged();
    }

    /**
     * Stores the result of AdaptiveChannels.dedupe(channels) in data, the slot kind 2 reads,
     * together with the new selection; the full rebind then redraws every channel's selected and
     * focused styles.
     */
    public void updateChannels(int position, List channels) {
        data = AdaptiveChannels.dedupe(channels);
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
