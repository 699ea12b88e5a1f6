package app.lists;

import android.view.View;
import android.widget.TextView;

import app.dialog.CallbackDispatcher;
import app.dialog.ChannelClickHandler;
import callbacks.Callback3;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.CastModel;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuAdapter;
import iptv.smarters.youtivi.pages.MenuItem;
import iptv.smarters.youtivi.pages.MenuItemHolder;
import iptv.smarters.youtivi.pages.series.SeasonSelectionFunction;
import media.MediaItemCallback;

import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerHolder;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object item;
    public final RecyclerView.Adapter owner;

    public FocusChangeHandler(RecyclerView.Adapter owner, Object target, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    public FocusChangeHandler(RecyclerView.Adapter owner, RecyclerHolder target, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                MultiTypeMediaAdapter castAdapter = (MultiTypeMediaAdapter) this.owner;
                CastModel item = (CastModel) this.target;
                ItemViewHolder holder = (ItemViewHolder) this.item;
                View itemView = holder.image;
                if (hasFocus) {
                    ((CallbackDispatcher) castAdapter.listener).dispatch(item, position, false);
                    itemView.setScaleX(1.0f);
                    itemView.setScaleY(1.0f);
                    itemView.setBackgroundResource(R.drawable.bg_cast_focused);
                } else {
                    itemView.setScaleX(0.9f);
                    itemView.setScaleY(0.9f);
                    itemView.setBackgroundResource(R.color.item_unfocused);
                }
                break;
            case 1:
                CatchupDateAdapter dateAdapter = (CatchupDateAdapter) this.owner;
                DayViewHolder holder2 = (DayViewHolder) this.target;
                CatchupModel model = (CatchupModel) this.item;
                int position1 = this.position;
                dateAdapter.updateBackground(holder2, position1, hasFocus);
                if (hasFocus) {
                    dateAdapter.listener.dispatch(model, position1, false);
                }
                break;
            case 2:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.owner;
                EpisodeModel item2 = (EpisodeModel) this.target;
                EpisodeViewHolder holder3 = (EpisodeViewHolder) this.item;
                TextView textView = holder3.titleText;
                View poster = holder3.posterImage;
                if (hasFocus) {
                    episodeAdapter.listener.dispatch(item2, position, false);
                    poster.setBackgroundResource(R.drawable.bg_poster_focused);
                    textView.setSelected(true);
                    break;
                } else {
                    poster.setBackgroundResource(R.drawable.bg_poster_normal);
                    textView.setSelected(false);
                    break;
                }
            case 3:
                PlayerEpisodeAdapter episodeListAdapter = (PlayerEpisodeAdapter) this.owner;
                EpisodeModel item3 = (EpisodeModel) this.target;
                PosterViewHolder holder4 = (PosterViewHolder) this.item;
                View root = holder4.itemView;
                if (hasFocus) {
                    ((CallbackDispatcher) episodeListAdapter.callback).dispatch(item3, position, false);
                    root.setBackgroundResource(R.drawable.bg_card_focused);
                } else {
                    root.setBackgroundResource(R.drawable.bg_poster_normal);
                }
                break;
            case 4:
                CatalogAdapter epgAdapter = (CatalogAdapter) this.owner;
                CatchUpEpg item4 = (CatchUpEpg) this.target;
                EpgRowHolder holder5 = (EpgRowHolder) this.item;
                TextView text = holder5.titleText;
                if (hasFocus) {
                    ((Callback3) epgAdapter.listener).dispatch(item4, position, false);
                    text.setSelected(true);
                } else {
                    text.setSelected(false);
                }
                break;
            case 5:
                CatchUpCategoryAdapter catchUpCategoryAdapter = (CatchUpCategoryAdapter) this.owner;
                CategoryHolder holder6 = (CategoryHolder) this.target;
                View rootX = holder6.itemView;
                TextView title = holder6.titleText;
                CategoryModel item5 = (CategoryModel) this.item;
                int position2 = this.position;
                if (hasFocus) {
                    title.setSelected(true);
                    catchUpCategoryAdapter.listener.dispatch(item5, position2, false);
                    if (catchUpCategoryAdapter.selectedPosition == position2)
                        rootX.setBackgroundResource(R.drawable.bg_category_item_selected_focused);
                    else
                        rootX.setBackgroundResource(R.drawable.bg_category_item_focused);
                } else {
                    if (catchUpCategoryAdapter.selectedPosition == position2)
                        rootX.setBackgroundResource(R.drawable.bg_category_item_selected);
                    else rootX.setBackgroundResource(android.R.color.transparent);
                    title.setSelected(false);
                }
                break;
            case 6:
                CatalogAdapter channelAdapter = (CatalogAdapter) this.owner;
                ChannelHolder holder7 = (ChannelHolder) this.target;
                TextView title2 = holder7.nameText;
                View rootY = holder7.itemView;
                EPGChannel channel = (EPGChannel) this.item;
                int position3 = this.position;
                if (hasFocus) {
                    if (channelAdapter.selectedPosition == position3)
                        rootY.setBackgroundResource(R.drawable.bg_category_item_selected_focused);
                    else
                        rootY.setBackgroundResource(R.drawable.bg_category_item_focused);
                    ((ChannelClickHandler) channelAdapter.listener)
                            .onChannelAction(channel, position3, false, false);
                    title2.setSelected(true);
                } else {
                    if (channelAdapter.selectedPosition == position3)
                        rootY.setBackgroundResource(R.drawable.bg_category_item_selected);
                    else rootY.setBackgroundResource(android.R.color.transparent);
                    title2.setSelected(false);
                }
                break;
            case 7:
                MultiTypeMediaAdapter liveAdapter = (MultiTypeMediaAdapter) this.owner;
                ChannelViewHolder holder8 = (ChannelViewHolder) this.target;
                TextView title3 = holder8.title;
                View rootZ = holder8.itemView;
                EPGChannel channel2 = (EPGChannel) this.item;
                if (hasFocus) {
                    rootZ.setScaleX(1.0f);
                    rootZ.setScaleY(1.0f);
                    title3.setSelected(true);
                    ((MediaItemCallback) liveAdapter.listener).dispatch(channel2, position, false);
                } else {
                    rootZ.setScaleX(0.95f);
                    rootZ.setScaleY(0.95f);
                    title3.setSelected(false);
                    rootZ.setBackgroundResource(R.drawable.bg_channel_card);
                }
                break;
            case 8:
                MultiTypeMediaAdapter seriesAdapter = (MultiTypeMediaAdapter) this.owner;
                SeriesViewHolder holder9 = (SeriesViewHolder) this.target;
                TextView title4 = holder9.title;
                View rootW = holder9.cardView;
                SeriesModel item6 = (SeriesModel) this.item;
                if (hasFocus) {
                    rootW.setScaleX(1.0f);
                    rootW.setScaleY(1.0f);
                    title4.setSelected(true);
                    rootW.setBackgroundResource(R.drawable.bg_card_focused);
                    ((MediaItemCallback) seriesAdapter.listener).dispatch(item6, position, false);
                } else {
                    rootW.setScaleX(0.95f);
                    rootW.setScaleY(0.95f);
                    title4.setSelected(false);
                    rootW.setBackgroundResource(R.drawable.bg_poster_normal);
                }
                break;
            case 9:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                CategoryHolder holder10 = (CategoryHolder) this.target;
                View rootV = holder10.itemView;
                TextView title5 = holder10.titleText;
                CategoryModel item7 = (CategoryModel) this.item;
                int position4 = this.position;
                if (hasFocus) {
                    title5.setSelected(true);
                    categoryAdapter.listener.dispatch(item7, position4, false);
                    if (categoryAdapter.selectedPosition == position4)
                        rootV.setBackgroundResource(R.drawable.bg_category_item_selected_focused);
                    else
                        rootV.setBackgroundResource(R.drawable.bg_category_item_focused);
                } else {
                    if (categoryAdapter.selectedPosition == position4)
                        rootV.setBackgroundResource(R.drawable.bg_category_item_selected);
                    else rootV.setBackgroundResource(android.R.color.transparent);
                    title5.setSelected(false);
                }
                break;
            case 10:
                MultiTypeMediaAdapter movieAdapter = (MultiTypeMediaAdapter) this.owner;
                MovieCardHolder holder10x = (MovieCardHolder) this.target;
                TextView title5x = holder10x.title;
                View rootX2 = holder10x.cardView;
                MovieModel item7x = (MovieModel) this.item;
                if (hasFocus) {
                    rootX2.setScaleX(1.0f);
                    rootX2.setScaleY(1.0f);
                    title5x.setSelected(true);
                    rootX2.setBackgroundResource(R.drawable.bg_card_focused);
                    ((MediaItemCallback) movieAdapter.listener).dispatch(item7x, position, false);
                } else {
                    rootX2.setScaleX(0.95f);
                    rootX2.setScaleY(0.95f);
                    title5x.setSelected(false);
                    rootX2.setBackgroundResource(R.drawable.bg_poster_normal);
                }
                break;
            case 11:
                CatalogAdapter seasonAdapter = (CatalogAdapter) this.owner;
                RecyclerHolder holder11 = (SeasonHolder) this.target;
                Season item8 = (Season) this.item;
                View rootV2 = holder11.itemView;
                if (hasFocus) {
                    rootV2.setBackgroundResource(R.drawable.bg_poster_focused);
                } else {
                    rootV2.setBackgroundResource(R.color.item_unfocused);
                }
                if (hasFocus) {
                    ((SeasonSelectionFunction) seasonAdapter.listener).dispatch(item8, position, false);
                }
                break;
            default:
                MenuAdapter menuAdapter = (MenuAdapter) this.owner;
                MenuItemHolder holder12 = (MenuItemHolder) this.target;
                MenuItem item9 = (MenuItem) this.item;
                menuAdapter.applyFocusStyle(hasFocus, holder12);
                TextView label = holder12.label;
                MainActivity.styleMenuIcon(menuAdapter.activity, holder12.icon, item9.key.equals(menuAdapter.selectedKey), hasFocus);
                if (hasFocus) {
                    label.setSelected(true);
                    menuAdapter.listener.dispatch(position, item9, false);
                } else {
                    label.setSelected(false);
                }
        }
    }
}
