/*
 * Abstract base for a live-TV screen. Subclasses supply the view binding, assign the view fields
 * and show or hide the playback controls. This class loads categories and channels through Realm
 * queries, plays the chosen channel in a newly built ExoPlayer, and fills the info panel and the
 * short EPG list. onCreateView runs setup in a fixed order: bind, init views, load categories
 * (which sets the selection and the channel results), set texts, then build the adapters that read
 * that state. Three two-slot int arrays hold the shared state, with slot 0 as a category index and
 * slot 1 as a channel index; stepping channels, toggling locks and favourites, choosing tracks and
 * switching fullscreen all read and update them.
 */
package app.live;

import app.lists.CatchUpCategoryAdapter;
import app.lists.CatchUpAdapter;
import app.lists.CatalogAdapter;

import app.dialog.LiveSearchFragment;
import app.dialog.PinEntryFragment;
import app.dialog.TrackSelectFragment;
import app.dialog.CallbackDispatcher;
import app.dialog.ChannelClickHandler;

import app.catchup.CatchUpFragment;

import fragments.FragmentTransactions;
import app.tasks.DelayedTask;
import app.locks.ChannelLockResultListener;
import app.controllers.DialogController;
import app.api.ApiCallback;
import app.results.ResultWrapper;
import api.ApiClient;
import utils.DateTimeUtils;
import app.utils.PlayerFactory;
import app.callbacks.ChannelsCallback;

import selection.TrackSelectionCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.realm.Realm;
import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.BaseActivity;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.ChannelFlagUpdate;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.TrackInfoObj;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.futebol.FutebolChannelHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import com.google.common.collect.UnmodifiableListIterator;

/**
 * Helper objects such as FragmentListener, DelayedTask, PendingLoadTask and the various callbacks
 * are constructed with this instance, and the class exposes its state and steps as public members
 * for them. The VB type parameter does not appear in any shown member; the binding is held as a
 * plain ViewBinding.
 */
public abstract class LiveStreamFragment<VB extends ViewBinding> extends BaseFragment implements View.OnClickListener, EpgRefreshListener {
    /**
     * The task that scheduleLoad last created and ran. nextChannel and previousChannel remove it
     * from uiHandler before creating a new one.
     */
    public PendingLoadTask pendingLoadTask;
    public int pendingLoadMode;

    /**
     * The delayed task from scheduleChannelSwitch. Each call cancels the previous one before
     * posting, so only the most recent input fires once 2000 ms pass without another call.
     */
    public DelayedTask channelSwitchTask;
    public int epgMode;
    public LiveVerticalGridView categoryGrid, channelGrid;
    public RecyclerView catchUpList;
    public TextView channelNumberText;
    public TextView currentTimeText;
    public CatchUpCategoryAdapter categoryAdapter;
    public CatalogAdapter channelAdapter;
    public ViewBinding binding;
    public TextView channelNameText;
    public TextView channelTitleText;
    public TextView epgTitleText;
    public TextView categoryInfoText;
    public TextView liveLabel;
    public TextView watchingLabel;
    public TextView programDescriptionText;
    public TextView programRatingText;
    public TextView programDurationText;
    public TextView currentTitleText;
    public TextView nextTimeText;
    public TextView nextTitleText;
    public ImageView channelIcon;
    public ImageView favoriteIcon;
    public ImageButton favoriteStar;
    public AppCompatButton subtitleButton;
    public AppCompatButton favoriteButton;
    public ConstraintLayout rootLayout;
    public ConstraintLayout playerContainer;
    public PlayerView playerView;
    public View infoPanel;
    public TextView breadcrumbText;
    public ImageView thumbnailView;
    public ExoPlayer player;
    public EditText channelSearch;
    public EditText categorySearch;

    public CatchUpAdapter catchUpAdapter;
    public SeekBar progressBar;
    public ImageButton lockButton;
    /**
     * Which grid restoreFocus should return to: -1 for none, 0 for the category grid, 1 for the
     * channel grid. The value is also used as the index into savedPositions.
     */
    public int focusedGrid = -1;
    public DelayedTask hideControlsTask;
    /**
     * Current selection as {category index, channel index}. loadCategories sets the channel slot
     * to -1 when the chosen category has no channels.
     */
    public final int[] selectedPositions = {0, 0};
    /**
     * Snapshot of lastPlayedPositions taken in onStop. A value of -1 means nothing is saved.
     * loadCategories and restoreFocus prefer these values over the stored preferences.
     */
    public final int[] savedPositions = {-1, -1};
    /**
     * The selection at the moment playChannel last ran. The lock checks in nextChannel and
     * previousChannel look up the category at slot 0 here, not the one currently selected.
     */
    public final int[] lastPlayedPositions = {-1, -1};
    public int focusMode = 2;
    public String channelName;
    /**
     * Compared in scheduleChannelSwitch against the total number of stored EPGChannel rows. It is
     * reset to 0 when it goes past the last row.
     */
    public int channelOffset = 0;
    public String streamUrl;
    public BaseActivity activity;
    public EPGChannel currentChannel;

    public int retryCount = 0;
    /**
     * Row count of the current channel query, counted synchronously. The results in channels
     * arrive asynchronously, so loadCategories can still test emptiness right away.
     */
    public long channelCount = 0L;
    public EPGChannel selectedChannel;
    public List categories = new ArrayList<>();
    /**
     * Static and so shared by every instance: the full list of visible categories. The instance
     * field categories holds the subset that matches the category search text.
     */
    public static ArrayList allCategories = new ArrayList<>();
    public List pendingList;
    /**
     * Realm results that loadChannels fills through findAllAsync, so the list may be empty until
     * the change listener fires. It stays null until some load has run.
     */
    public RealmResults channels = null;
    public String currentStreamId = "";
    /**
     * Digits entered for direct channel selection; scheduleChannelSwitch shows them in
     * channelNumberText and clears them when the offset is out of range.
     */
    public String channelNumberInput = "";
    /**
     * Indexes passed to the track dialogs as the preselected entry. Index 0 is always the
     * "default" entry that buildTrackList puts first.
     */
    public int subtitleTrackIndex = 0, audioTrackIndex = 0;
    /**
     * Also the value isInterceptingBack returns. It is set from the "is_full" argument in onCreate
     * and at the start of every setFullscreen call.
     */
    public boolean fullscreen = false;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * created the fragment. The hide-controls and channel-switch tasks are posted here so they can
     * be cancelled with removeCallbacks.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Called first in onCreateView; its result is stored in binding and its root is returned as
     * the fragment's view.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Must assign every view field that later steps dereference (grids, texts, buttons,
     * playerView, thumbnailView and others). loadCategories and setupViews run straight after it.
     */
    public abstract void initViews();

    /**
     * setFullscreen(false) calls this with false after it hides the info panel.
     */
    public abstract void setControlsVisible(boolean visible);

    /**
     * Only the left, top and right margins vary; bottom is always 0. When the layout params are
     * not MarginLayoutParams nothing changes. Asking the parent for a new layout pass is what
     * makes new margins take effect on a view already laid out.
     */
    public static void setMargins(View view, int left, int top, int right) {

        Log.e("SetMargins", "left: " + left + ", top: " + top + ", right: " + right + ", bottom: 0");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(left, top, right, 0);
            view.getParent().requestLayout();
        }
    }

    /**
     * playChannel calls this with the new channel's locked flag so the button matches the channel
     * being played.
     */
    public final void setLockIcon(boolean set) {
        if (set) {
            lockButton.setImageResource(R.drawable.ic_lock_white);
        } else {
            lockButton.setImageResource(R.drawable.ic_lock_open_white);
        }

    }

    /**
     * Acts as a toggle. If a search dialog tagged "fragment_search" already exists, it goes to
     * FragmentTransactions.removeFragment instead of opening a second one. A new dialog gets the
     * selected category and its index, and the M3U flag as showAll; results return through a
     * FragmentListener. Needs categories to hold an entry at selectedPositions[0], or get throws.
     */
    public final void openSearch() {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_search");
        if (findFragmentByTag != null) {
            FragmentTransactions.removeFragment(transaction, findFragmentByTag, null, false);
        } else {
            LiveSearchFragment searchFragment = new LiveSearchFragment();
            searchFragment.context = this.getContext();
            searchFragment.category = (CategoryModel) this.categories.get(this.selectedPositions[0]);
            searchFragment.cursor = this.selectedPositions[0];
            searchFragment.showAll = this.preferences.isM3uMode();
            searchFragment.channelListener = new FragmentListener(this);
            searchFragment.show(supportFragmentManager, "fragment_search");
        }
    }

    /**
     * Toggles the same way as openSearch, with separate tags so the audio and subtitle dialogs do
     * not find each other. The dialog shows names derived from the tracks and preselects the
     * stored index. TrackSelectionCallback receives the full TrackInfoObj list and the subtitles
     * flag, so the chosen index can be mapped back to a track.
     */
    public final void showTrackSelector(ArrayList tracks, boolean subtitles) {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
        String tag = subtitles ? "fragment_subtitle" : "fragment_audio";
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(tag);
        if (findFragmentByTag != null) {
            FragmentTransactions.removeFragment(transaction, findFragmentByTag, null, false);
        } else {
            Context context = this.getContext();
            ArrayList trackList = DateTimeUtils.getTrackNames(tracks);
            int selectedIndex = subtitles ? this.subtitleTrackIndex : this.audioTrackIndex;
            TrackSelectFragment dialog = TrackSelectFragment.newInstance(context, trackList, selectedIndex, subtitles,
                    new TrackSelectionCallback(this, subtitles, tracks, 0)
            );
            dialog.show(supportFragmentManager, tag);
        }
    }

    /**
     * Lowercases the query before passing it to CategoryFilter. The field is replaced with a newly
     * collected list rather than changed in place.
     */
    public final void filterCategories() {
        String searchQuery = categorySearch.getText().toString().toLowerCase();
        this.categories = (List) allCategories.stream()
                .filter(new CategoryFilter(searchQuery, 0))
                .collect(Collectors.toList());
    }

    /**
     * Does nothing when the selected index is outside categories; channels and channelCount then
     * keep their old values (for example, with 3 categories and index 3). Otherwise the same query
     * runs twice. Once with findAllAsync, whose change listener hands the results to the callback
     * when they load. Once with a synchronous count(), so channelCount is correct before the async
     * results exist.
     */
    public final void loadChannels(ChannelsCallback channelsCallback) {
        String searchText = channelSearch.getText().toString().toLowerCase();
        if (this.categories.size() > this.selectedPositions[0]) {
            this.channels = AppPreferences.getInstance(this.getContext()).channelQuery(
                    (CategoryModel) this.categories.get(this.selectedPositions[0]), searchText,
                    this.preferences.isM3uMode(), preferences.getLiveSort(), false).findAllAsync();
            this.channels.addChangeListener(new ResponseCallback(channelsCallback, 0));
            this.channelCount = AppPreferences.getInstance(this.getContext()).channelQuery((CategoryModel) this.categories.get(this.selectedPositions[0])
                    , searchText, this.preferences.isM3uMode(), preferences.getLiveSort(), false).count();
        }
    }

    /**
     * The release happens only above API level 23 (M). Copying lastPlayedPositions into
     * savedPositions lets the next loadCategories and restoreFocus return to the channel that was
     * playing.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            this.playerView.onPause();
            this.releasePlayer();
            int[] lastPlayedPositions = this.lastPlayedPositions;
            this.savedPositions[0] = lastPlayedPositions[0];
            this.savedPositions[1] = lastPlayedPositions[1];
        }
    }

    /**
     * Selecting the TextView is what lets a marquee-ellipsized title scroll.
     */
    public final void updateChannelTitle() {
        this.epgTitleText.setText(this.channelName);
        this.epgTitleText.setSelected(true);
    }

    @Override
    public final boolean isInterceptingBack() {
        return this.fullscreen;
    }

    /**
     * Returns false when no grid is recorded, nothing is saved for it, or the grid or its layout
     * manager is missing. Otherwise it scrolls and returns true even when the row is not laid out
     * yet; in that case focus is not moved and only a debug line is logged. Example: focusedGrid 1
     * and savedPositions[1] 5 scroll the channel grid to row 5.
     */
    @Override
    public final boolean restoreFocus() {
        int focused = this.focusedGrid;
        if (focused == -1) {
            return false;
        }
        int position = this.savedPositions[focused];
        if (position == -1) {
            return false;
        }
        RecyclerView grid = null;
        switch (this.focusedGrid) {
            case 0:
                grid = this.categoryGrid;
                break;
            case 1:
                grid = this.channelGrid;
                break;
        }
        if (grid == null || grid.getLayoutManager() == null) {
            return false;
        }
        grid.getLayoutManager().scrollToPosition(position);
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = grid.findViewHolderForAdapterPosition(position);
        if (findViewHolderForAdapterPosition != null) {
            findViewHolderForAdapterPosition.itemView.requestFocus();
        } else {
            Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + this.focusedGrid);
        }
        return true;
    }

    @Override
    public final void setupViews() {
        // Reloads the word models first, since every label set below and many later toasts read
        // this.wordModels.
        this.wordModels = LocaleHelper.loadWords(this.getContext());
        this.liveLabel.setText(this.wordModels.getLive());
        this.subtitleButton.setText(this.wordModels.getEpg());
        this.watchingLabel.setText(this.wordModels.getLabelWatching());
        this.categorySearch.setHint(this.wordModels.getStr_search_category());
        this.channelSearch.setHint(this.wordModels.getStr_search_channels());
        // isValid() is false for a Realm object that was deleted or whose Realm was closed, so the
        // favourite label is only read from a live object.
        if (currentChannel != null && currentChannel.isValid()) {
            this.favoriteButton.setText(this.currentChannel != null && this.currentChannel.is_favorite() ?
                    this.wordModels.getRemove_favorites() : this.wordModels.getAdd_to_favorite());
        }
    }

    /**
     * A null choice is the "default" entry. For subtitles it turns the text track type off
     * entirely; for other types it clears overrides so the player picks on its own. For a real
     * track, the code scans every group of that type for a format whose language and label both
     * equal the choice, and sets an override for it. Formats with a null language or label never
     * match. If nothing matches, only the subtitle re-enable below is applied.
     */
    public final void applyTrackSelection(TrackInfoObj trackInfoObj, int type) {
        if (trackInfoObj == null) {
            if (type == C.TRACK_TYPE_TEXT) {
                this.player.setTrackSelectionParameters(
                        this.player.getTrackSelectionParameters()
                                .buildUpon()
                                .setTrackTypeDisabled(type, true)
                                .build());
                return;
            }
            this.player.setTrackSelectionParameters(
                    this.player.getTrackSelectionParameters()
                            .buildUpon()
                            .clearOverridesOfType(type)
                            .build());
            return;
        }

        Tracks currentTracks = this.player.getCurrentTracks();
        TrackSelectionParameters.Builder tracks = this.player.getTrackSelectionParameters().buildUpon();

        // startPlayback disables text tracks on every new player, so choosing a subtitle must
        // switch the type back on or the override has no effect.
        if (type == C.TRACK_TYPE_TEXT) {
            tracks.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
        }

        UnmodifiableListIterator iterator = currentTracks.getGroups().listIterator(0);
        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    Format trackFormat = group.getTrackFormat(i);
                    String language = trackFormat.language;
                    if (language != null && language.equals(trackInfoObj.getLangCode())) {
                        String label = trackFormat.label;
                        if (label != null && label.equals(trackInfoObj.getLabel())) {
                            tracks.setOverrideForType(
                                    new TrackSelectionOverride(group.getMediaTrackGroup(), i)
                            );
                            // Leaves only the inner loop. setOverrideForType replaces any override
                            // already set for the same track type, so a match in a later group
                            // wins.
                            break;
                        }
                    }
                }
            }
        }
        this.player.setTrackSelectionParameters(tracks.build());
    }

    public final void showChannelInfo(int index) {
        // The group number shown is 1-based: selectedPositions[0] = 4 adds to 5 before string
        // concatenation, giving "5 • <group word> : <name>".
        if (this.categories.size() > this.selectedPositions[0]) {
            String info = this.selectedPositions[0] + 1 + " • " + this.wordModels.getGroup() + " : " + ((CategoryModel) this.categories.get(this.selectedPositions[0])).getName();
            this.categoryInfoText.setText(info);
        }
        // channels must be non-null here; an index past its end skips the channel line and icon.
        if (this.channels.size() > index) {
            EPGChannel channel = (EPGChannel) this.channels.get(index);
            if (channel != null) {
                this.channelNameText.setText(channel.getNum() + " " + channel.getName());
                String icon = ((EPGChannel) this.channels.get(index)).getStream_icon();
                // A null or empty icon URL loads the placeholder drawable directly instead of a
                // URL.
                if (icon == null || icon.isEmpty()) {
                    com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.ic_player_placeholder)).error(R.drawable.ic_player_placeholder).into(this.channelIcon);
                } else {
                    com.bumptech.glide.Glide.with(this).load(icon).error(R.drawable.ic_player_placeholder).into(this.channelIcon);
                }
            }
        }
    }

    public final void checkChannelsEmpty() {
        // Counts channels in the category at index 1 with no search text, so categories needs at
        // least two entries. A count of zero shows a toast and navigates to "films".
        if (AppPreferences.getInstance(this.getContext()).channelQuery((CategoryModel) this.categories.get(1), "", this.preferences.isM3uMode(), preferences.getLiveSort(), false).count() == 0L) {
            Toast.makeText(io.realm.Realm.getApplicationContext(), this.wordModels.getNo_channels(), Toast.LENGTH_SHORT).show();
            ((MainActivity) this.activity).navigateTo("films", null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments keep tag as it was and fullscreen false. A missing "is_full" key also
        // gives false, since that is getBoolean's default.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            this.tag = arguments.getString("tag");
            this.fullscreen = this.getArguments().getBoolean("is_full");
        }
    }

    /**
     * Does nothing for a null channel or when the selected category's id is in AdultIds.liveIds.
     * The flag is flipped from the current value and written in an asynchronous Realm transaction
     * given the channel name. Favourite uses ChannelFlagUpdate selector 1 and ToggleCallback kind
     * 0, with the channel index passed on so the row can be updated.
     */
    public final void toggleFavorite(EPGChannel epgChannel, int index) {
        if (epgChannel == null) return;
        CategoryModel category = (CategoryModel) this.categories.get(this.selectedPositions[0]);
        if (AdultIds.liveIds.contains(category.getId())) return;
        AppPreferences preferences = AppPreferences.getInstance(this.getContext());
        String name = epgChannel.getName();
        boolean favorite = !epgChannel.is_favorite();
        ToggleCallback callback = new ToggleCallback(this, index, 0);
        preferences.realm.executeTransactionAsync(new ChannelFlagUpdate(1, name, favorite), new ResultWrapper(19, callback));
    }

    /**
     * Same guards and flow as toggleFavorite, but with ChannelFlagUpdate selector 0 and
     * ToggleCallback kind 1, and it flips is_locked.
     */
    public final void toggleLock(EPGChannel epgChannel, int index) {

        if (epgChannel == null) return;
        CategoryModel category = (CategoryModel) this.categories.get(this.selectedPositions[0]);
        if (AdultIds.liveIds.contains(category.getId())) return;
        AppPreferences preferences = AppPreferences.getInstance(this.getContext());
        String name = epgChannel.getName();
        boolean locked = !epgChannel.is_locked();
        ToggleCallback callback = new ToggleCallback(this, index, 1);
        preferences.realm.executeTransactionAsync(new ChannelFlagUpdate(0, name, locked), new ResultWrapper(19, callback));
    }

    /**
     * The task runs at once on the calling thread, not through uiHandler. The mode is set before
     * it runs, and the task is kept so the channel-step methods can remove it from uiHandler.
     */
    public final void scheduleLoad(String streamId) {
        this.pendingLoadMode = 1;
        this.pendingLoadTask = new PendingLoadTask(this, streamId, 0);
        this.pendingLoadTask.run();
    }

    /**
     * The bound is the count of every EPGChannel row, across all categories. With 100 rows, an
     * offset of 100 is past the end and clears the entry.
     */
    public final void scheduleChannelSwitch() {

        // past the last stored channel: clear the pending entry
        if (this.channelOffset > AppPreferences.getInstance(this.getContext()).realm
                .where(EPGChannel.class).count() - 1) {
            this.channelNumberText.setText("");
            this.channelNumberInput = "";
            this.channelOffset = 0;
            this.uiHandler.removeCallbacks(this.channelSwitchTask);
            return;
        }
        this.channelNumberText.setText(this.channelNumberInput);
        // Cancelling before posting restarts the 2000 ms wait on each call, so a multi-digit entry
        // switches only once.
        this.uiHandler.removeCallbacks(this.channelSwitchTask);
        this.epgMode = 2;
        this.channelSwitchTask = new DelayedTask(3, this);
        this.uiHandler.postDelayed(this.channelSwitchTask, 2000L);
    }

    public final void showAudioTracks() {
        ArrayList trackList = buildTrackList(C.TRACK_TYPE_AUDIO);
        // The list always starts with the "default" entry, so more than one item means at least
        // one real audio track exists.
        if (trackList.size() > 1) {
            showTrackSelector(trackList, false);
        } else {
            Toast.makeText(io.realm.Realm.getApplicationContext(), this.wordModels.getNo_audio(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server URL and credentials come from preferences, and the reply is handled by
     * ApiCallback with kind 1. Only exceptions thrown synchronously while building or enqueueing
     * the call are caught; those clear the catch-up list and panel.
     */
    public final void fetchStreamEpg(String streamId) {
        try {
            String serverUrl = this.preferences.getServerUrl();
            String username = this.preferences.getUsername();
            String password = this.preferences.getPassword();
            ApiClient.create(serverUrl).getShortEpg(username, password, streamId)
                    .enqueue(new ApiCallback(1, this));
        } catch (Exception e) {
            this.setCatchUpList(null);
        }
    }


    public final void showSubtitleTracks() {
        ArrayList items = buildTrackList(C.TRACK_TYPE_TEXT);
        // Same rule as showAudioTracks: one item means only the "default" entry, so an error toast
        // of kind 1 is shown instead.
        if (items.size() > 1) {
            showTrackSelector(items, true);
        } else {
            FragmentTransactions.showErrorToast(this.wordModels, io.realm.Realm.getApplicationContext(), 1);
        }
    }

    /**
     * Entry 0 is always the "default" entry, then one entry per track in every group of the given
     * type, in group order. So dialog index 0 means default and index n means the nth track found.
     * The default label depends on the type: C.TRACK_TYPE_AUDIO is 1, so audio uses
     * getStringDefaultAlt. Example: two audio groups of one track each give three entries.
     */
    public final ArrayList buildTrackList(int type) {
        Tracks currentTracks = this.player.getCurrentTracks();
        ArrayList tracks = new ArrayList();
        WordModels wordModels = this.wordModels;
        String defaultLabel = type != 1 ? wordModels.getStringDefault() : wordModels.getStringDefaultAlt();
        tracks.add(new TrackInfoObj("default", defaultLabel, "Default"));
        UnmodifiableListIterator it = currentTracks.getGroups().listIterator(0);
        while (it.hasNext()) {
            Tracks.Group group = (Tracks.Group) it.next();
            if (group.getType() == type) {
                for (int i = 0; i < group.length; i++) {
                    Format trackFormat = group.getTrackFormat(i);
                    // Each entry takes the format's language code, a display name for it (subtitle
                    // naming when the type is text) and the format label. applyTrackSelection
                    // matches on the code and label.
                    tracks.add(new TrackInfoObj(trackFormat.language, DateTimeUtils.getLanguageName(trackFormat.language, type == C.TRACK_TYPE_TEXT), trackFormat.label));
                }
            }
        }
        return tracks;
    }

    public final void openEpg() {
        // Only non-M3U sources get a programme guide here. In M3U mode a toast is shown; with no
        // played channel the call does nothing.
        if (this.preferences.isM3uMode()) {
            Toast.makeText(this.getContext(), this.wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
        } else if (this.currentChannel != null) {
            FragmentManager supportFragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
            String channelName = this.currentChannel.getName();
            CatchUpFragment catchUpFragment = new CatchUpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "epg");
            bundle.putString("name", channelName);
            catchUpFragment.setArguments(bundle);
            // Replaces the content of liveStreamContainer and adds the swap to the back stack, so
            // back returns to the live view. The guide fragment finds its channel by the "name"
            // argument.
            transaction.replace(R.id.liveStreamContainer, catchUpFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
            ((MainActivity) this.activity).pendingFragmentSwap = false;
        }
    }

    /**
     * The player is released before leaving. When the selected category is the "resume_id" list,
     * selectCurrentCategory moves the selection to the channel's own category and saves that
     * index.
     */
    public final void openSeries() {
        this.releasePlayer();
        if (((CategoryModel) this.categories.get(this.selectedPositions[0]))
                .getId().equalsIgnoreCase("resume_id") && this.currentChannel != null) {
            this.selectCurrentCategory();
        }
        ((MainActivity) this.activity).navigateTo("series", null);
    }

    /**
     * Same steps as openSeries, but navigates to "films".
     */
    public final void openFilms() {
        this.releasePlayer();
        if (((CategoryModel) this.categories.get(this.selectedPositions[0]))
                .getId().equalsIgnoreCase("resume_id") && this.currentChannel != null) {
            this.selectCurrentCategory();
        }
        ((MainActivity) this.activity).navigateTo("films", null);
    }

    /**
     * Picks the starting category and channel. Hidden categories are removed and the search filter
     * applied first. The category index comes from preferences and is then corrected. Channels
     * load either from a custom group's stored ids or from the normal query, after moving forward
     * to the first category with channels. The channel index is clamped against channelCount.
     * Values saved in onStop override both at the end.
     */
    public final void loadCategories() {
        allCategories = preferences.withoutHidden(MyApp.liveCategories, 0);
        this.filterCategories();
        // 1 is the fallback both when the key is missing and when reading it throws.
        int pos = 1;
        try {
            pos = this.preferences.sharedPreferences.getInt("category_pos" + this.preferences.getKeySuffix(), 1);
        } catch (Exception e) {
            // keep the default position when the preference can't be read
        }
        this.selectedPositions[0] = pos;
        // An index past the filtered list falls back to 1. Example: saved 9 with 5 categories
        // gives 1.
        if (pos > this.categories.size() - 1) {
            this.selectedPositions[0] = 1;
        }
        // Starting inside an adult category is never allowed; the selection drops to index 0.
        if (AdultIds.isAdultCategory(this.preferences,
                ((CategoryModel) this.categories.get(this.selectedPositions[0])).getId(),
                ((CategoryModel) this.categories.get(this.selectedPositions[0])).getName())) {
            this.selectedPositions[0] = 0;
        }

        CategoryCallback channelsCallback = new CategoryCallback(this, 0);
        int[] selectedPositions = this.selectedPositions;
        int position = selectedPositions[0];
        // Indexes from PAGE_LIMIT up to PAGE_LIMIT plus the number of custom groups name custom
        // groups. With two groups, PAGE_LIMIT maps to group 0 and PAGE_LIMIT + 1 to group 1. Their
        // channels come from the stored channel list for that group name, not from a category
        // query.
        if (position > MyApp.PAGE_LIMIT - 1 && position < MyApp.PAGE_LIMIT + this.preferences.getCustomGroupNames().size()) {
            if (!this.preferences.getCustomGroupNames().isEmpty()) {
                String groupName = (String) this.preferences.getCustomGroupNames().get(selectedPositions[0] - MyApp.PAGE_LIMIT);
                List cachedChannels = this.preferences.getGroupChannels(groupName);
                this.channels = AppPreferences.getInstance(this.getContext()).findChannelsIn("", cachedChannels);
                this.channelCount = AppPreferences.getInstance(this.getContext()).queryChannelsIn("", cachedChannels).count();
                this.channels.addChangeListener(new CategoryResultHandler(0, channelsCallback));
            }
        } else {
            int startPos = selectedPositions[0];
            // move to the first category from here that has channels
            if (!this.categories.isEmpty() && startPos < this.categories.size()) {
                for (int j = startPos; j < this.categories.size(); j++) {
                    if (AppPreferences.getInstance(this.getContext()).channelQuery(
                            (CategoryModel) this.categories.get(j), "",
                            this.preferences.isM3uMode(), this.preferences.getLiveSort(), false).count() > 0L) {
                        selectedPositions[0] = j;
                        break;
                    }
                }
            }
            this.loadChannels(channelsCallback);
        }
        // channelCount is already set by the synchronous count in either branch, so the saved
        // channel index can be checked even though channels may still be loading.
        int savedChannel = this.preferences.getLastChannelIndex();
        this.selectedPositions[1] = savedChannel;
        if (this.channelCount > 0L) {
            // A saved index past the end falls back to 0. Example: saved 12 with 10 channels gives
            // 0.
            if (savedChannel > this.channelCount - 1L) {
                this.selectedPositions[1] = 0;
            }
        } else {


            // With no channels, -1 marks the channel slot as having no selection; the screen then
            // moves to "films" and shows a toast.
            this.selectedPositions[1] = -1;
            ((MainActivity) this.activity).navigateTo("films", null);

            Toast.makeText(
                    this.getContext(), this.wordModels.getNo_channels(), Toast.LENGTH_SHORT).show();
        }
        // Positions saved in onStop win over the preference-based choice, without the range or
        // adult checks above.
        int savedCategory = this.savedPositions[0];
        if (savedCategory != -1) {
            this.selectedPositions[0] = savedCategory;
        }
        int savedChannelPos = this.savedPositions[1];
        if (savedChannelPos != -1) {
            this.selectedPositions[1] = savedChannelPos;
        }
    }


    /**
     * The field is replaced each call, so callers must remove the old task from uiHandler before
     * calling this. nextChannel, previousChannel and setFullscreen do so, and otherwise the
     * earlier task can no longer be cancelled.
     */
    public final void scheduleControlsHide() {
        this.hideControlsTask = new DelayedTask(4, this);
        this.uiHandler.postDelayed(this.hideControlsTask, 7000L);
    }

    /**
     * Uses the same custom-group range rule as loadCategories, but here a ChannelResultHandler
     * receives the results and channelCount is not updated in that branch. Other indexes go
     * through loadChannels with a CategoryLoadCallback carrying the index.
     */
    public final void selectCategory(Integer index) {

        int[] selectedPositions = this.selectedPositions;
        selectedPositions[0] = index;
        if (selectedPositions[0] > MyApp.PAGE_LIMIT - 1 && selectedPositions[0] < MyApp.PAGE_LIMIT + this.preferences.getCustomGroupNames().size()) {
            if (!this.preferences.getCustomGroupNames().isEmpty()) {
                String groupName = (String) this.preferences.getCustomGroupNames().get(selectedPositions[0] - MyApp.PAGE_LIMIT);
                List cachedChannels = this.preferences.getGroupChannels(groupName);
                this.channels = AppPreferences.getInstance(this.getContext()).findChannelsIn("", cachedChannels);
                this.channels.addChangeListener(new ChannelResultHandler(0, this));
            }
        } else {
            this.loadChannels(new CategoryLoadCallback(this, index, 1));
        }
    }

    /**
     * Steps forward with wrap-around: with 10 channels, index 9 becomes 0. Two cases open the PIN
     * dialog instead of playing. One is when the playing category is "all_id" and the next channel
     * belongs to an adult category. The other is when the channel is locked and the playing
     * category is neither in AdultIds.liveIds nor "lock_id". Otherwise it plays the channel and
     * refreshes the EPG, info panel, hide timer, title and grid selection.
     */
    public final void nextChannel() {
        int[] selectedPositions = this.selectedPositions;
        if (selectedPositions[1] < this.channels.size() - 1) {
            selectedPositions[1] = selectedPositions[1] + 1;
        } else {
            selectedPositions[1] = 0;
        }
        // With an empty list the index becomes 0 above and this guard skips everything.
        if (!this.channels.isEmpty() && selectedPositions[1] < this.channels.size()) {
            int[] lastPlayedPositions = this.lastPlayedPositions;
            if (((CategoryModel) this.categories.get(lastPlayedPositions[0])).getId().equalsIgnoreCase("all_id") &&
                    AdultIds.isAdultCategory(this.preferences,
                            ((EPGChannel) this.channels.get(selectedPositions[1])).getCategory_id(),
                            ((EPGChannel) this.channels.get(selectedPositions[1])).getCategory_name())
            ) {
                this.showLockDialog((EPGChannel) this.channels.get(selectedPositions[1]), selectedPositions[1], 1);
            } else if (!AdultIds.liveIds.contains(((CategoryModel) this.categories
                    .get(lastPlayedPositions[0])).getId())
                    && !((CategoryModel) this.categories.get(lastPlayedPositions[0])).getId()
                    .equalsIgnoreCase("lock_id")
                    && ((EPGChannel) this.channels.get(selectedPositions[1])).is_locked()) {
                this.showLockDialog((EPGChannel) this.channels.get(selectedPositions[1]), selectedPositions[1], 1);
            } else {
                this.playChannel((EPGChannel) this.channels.get(selectedPositions[1]));
                // Non-M3U sources fetch guide data through scheduleLoad with the new stream id;
                // M3U sources have none, so the catch-up list is cleared.
                if (!this.preferences.isM3uMode()) {
                    this.uiHandler.removeCallbacks(this.pendingLoadTask);
                    this.scheduleLoad(this.currentStreamId);
                } else {
                    this.setCatchUpList(null);
                }
                this.showChannelInfo(selectedPositions[1]);
                if (this.infoPanel.getVisibility() == View.GONE) {
                    this.infoPanel.setVisibility(View.VISIBLE);
                }
                this.uiHandler.removeCallbacks(this.hideControlsTask);
                this.scheduleControlsHide();
                this.updateChannelTitle();
                // On TV devices the grid's own selection moves; elsewhere it only scrolls to the
                // row.
                if (LocaleHelper.isTvDevice(this.getContext())) {
                    this.channelGrid.setSelectedPosition(selectedPositions[1]);
                } else {

                    this.channelGrid.scrollToPosition(selectedPositions[1]);
                }
            }
        }
    }

    /**
     * Mirror of nextChannel with wrap-around the other way: index 0 with 10 channels becomes 9.
     * For an empty list the index becomes -1, and the guard below skips everything.
     */
    public final void previousChannel() {
        int[] selectedPositions = this.selectedPositions;
        int channel = selectedPositions[1];
        if (channel > 0) {
            selectedPositions[1] = channel - 1;
        } else {
            selectedPositions[1] = this.channels.size() - 1;
        }
        if (!this.channels.isEmpty() && selectedPositions[1] < this.channels.size()) {
            int[] lastPlayedPositions = this.lastPlayedPositions;
            if (((CategoryModel) this.categories.get(lastPlayedPositions[0])).getId().equalsIgnoreCase("all_id") &&
                    AdultIds.isAdultCategory(
                            this.preferences,
                            ((EPGChannel) this.channels.get(selectedPositions[1])).getCategory_id(),
                            ((EPGChannel) this.channels.get(selectedPositions[1])).getCategory_name()
                    )) {
                this.showLockDialog((EPGChannel) this.channels.get(selectedPositions[1]), selectedPositions[1], 1);
            } else if (!AdultIds.liveIds.contains(((CategoryModel) this.categories.get(lastPlayedPositions[0])).getId()) &&
                    !((CategoryModel) this.categories.get(lastPlayedPositions[0])).getId().equalsIgnoreCase("lock_id") &&
                    ((EPGChannel) this.channels.get(selectedPositions[1])).is_locked()) {
                this.showLockDialog((EPGChannel) this.channels.get(selectedPositions[1]), selectedPositions[1], 1);
            } else {
                this.playChannel((EPGChannel) this.channels.get(selectedPositions[1]));
                if (!this.preferences.isM3uMode()) {
                    this.uiHandler.removeCallbacks(this.pendingLoadTask);
                    this.scheduleLoad(this.currentStreamId);
                } else {
                    this.setCatchUpList(null);
                }
                this.showChannelInfo(selectedPositions[1]);
                this.updateChannelTitle();
                if (this.infoPanel.getVisibility() == View.GONE) {
                    this.infoPanel.setVisibility(View.VISIBLE);
                }
                this.uiHandler.removeCallbacks(this.hideControlsTask);
                this.scheduleControlsHide();
                if (LocaleHelper.isTvDevice(this.getContext())) {
                    this.channelGrid.setSelectedPosition(selectedPositions[1]);
                } else {
                    this.channelGrid.scrollToPosition(selectedPositions[1]);
                }
            }
        }
    }

    /**
     * Does nothing for null. Otherwise it records and saves the current selection as the last
     * played one, updates the breadcrumb, favourite and lock state, then builds the stream URL and
     * starts playback. The player is released first, then startPlayback creates a new one.
     */
    public final void playChannel(EPGChannel channel) {
        if (channel == null) return;

        lastPlayedPositions[0] = selectedPositions[0];
        lastPlayedPositions[1] = selectedPositions[1];
        preferences.saveCategoryIndex(lastPlayedPositions[0]);
        preferences.saveChannelIndex(lastPlayedPositions[1]);
        currentChannel = channel;
        breadcrumbText.setText(((CategoryModel) categories.get(lastPlayedPositions[0])).getName() + " >> " + currentChannel.getName());

        currentStreamId = currentChannel.getStream_id();
        channelName = currentChannel.getName();
        updateFavoriteButton(currentChannel.is_favorite());

        setLockIcon(channel.is_locked());
        // M3U channels carry their own URL. Otherwise the URL is built as
        // server/live/user/password/streamId.format. Example: stream id 42 with no format
        // preference gives ".../live/<user>/<password>/42.ts".
        if (preferences.isM3uMode()) {
            streamUrl = currentChannel.getUrl();
        } else {
            String serverUrl = preferences.getServerUrl();
            String username = preferences.getUsername();
            String password = preferences.getPassword();
            String format = "ts";
            try {
                // Only a non-empty preference replaces "ts"; a read failure keeps it.
                String string = preferences.sharedPreferences.getString("live_stream_format", "");
                if (string != null && !string.isEmpty()) {
                    format = string;
                }
            } catch (Exception e) {
                // keep the default format when the preference can't be read
            }
            streamUrl = serverUrl + "/live/" +
                    username + "/" +
                    password + "/" +
                    currentStreamId + "." + format;
        }

        // Posted on a separate main-looper Handler, not uiHandler, so uiHandler.removeCallbacks
        // does not cancel it. Each playChannel call adds another task that runs after 20000 ms
        // with mode 1 and this URL.
        new Handler(Looper.getMainLooper()).postDelayed(
                new PendingLoadTask(this, streamUrl, 1), 20000L
        );


        categoryAdapter.notifyItemChanged(1);
        releasePlayer();
        startPlayback(streamUrl);
    }

    /**
     * Builds a new ExoPlayer for every URL and releases any existing one first, so it is also
     * correct when called without releasePlayer. Listeners, track parameters and the view are
     * attached before prepare, so no early events or frames are missed.
     */
    public final void startPlayback(String url) {
        if (player != null) player.release();
        if (thumbnailView.getVisibility() == View.VISIBLE) {
            thumbnailView.setVisibility(View.GONE);
        }

        // The MIME type is inferred from the URI. An .m3u8 path gives the HLS type, while a .ts
        // path is not an adaptive type, so no MIME type is set and ordinary extraction is used.
        MediaItem mediaItem = (new MediaItem.Builder())
                .setUri(Uri.parse(url))
                .setMediaMetadata(new MediaMetadata.Builder()
                        .setTitle("title")
                        .build())
                .setMimeType(androidx.media3.common.util.Util.getAdaptiveMimeTypeForContentType(androidx.media3.common.util.Util.inferContentType(Uri.parse(url))))
                .build();


        // Each new player starts with subtitles switched off; applyTrackSelection turns them back
        // on when a subtitle is chosen.
        TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder(getContext()).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build();
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getContext());
        // Media requests and DRM license requests use the same user agent from preferences.
        DataSource.Factory dataSourceFactory = PlayerFactory.dataSourceFactory(this.getContext(), preferences.getUserAgent());
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        drmProvider.setDrmHttpDataSourceFactory(PlayerFactory.httpDataSourceFactory(this.getContext(), preferences.getUserAgent()));
        androidx.media3.exoplayer.source.DefaultMediaSourceFactory mediaSourceFactory = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(this.getContext());
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        mediaSourceFactory.setDrmSessionManagerProvider(drmProvider);
        player = playerBuilder
                .setMediaSourceFactory(mediaSourceFactory)
                .setRenderersFactory(PlayerFactory.renderersFactory(this.getContext(), true))
                .build();
        player.setTrackSelectionParameters(trackSelectionParameters);

        player.addAnalyticsListener(new PlayerStatsListener(this));

        player.addListener(new PlaybackStateListener(this));

        // Passing true makes the player request and manage audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    /**
     * Safe to call repeatedly: it returns early once the player is null. Detaching the view keeps
     * it from holding the released player.
     */
    public final void releasePlayer() {
        if (player == null) return;
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    /**
     * Needs currentChannel to be non-null; both callers check this. M3U sources match the
     * channel's category by name and take the first match. Others match by id and, without a
     * break, keep the last match. No match leaves index 0. The index is applied, channels are
     * reloaded and the index is saved.
     */
    public final void selectCurrentCategory() {
        AtomicInteger atomicInteger = new AtomicInteger();
        int categoryIndex = 0;
        if (this.preferences.isM3uMode()) {
            EPGChannel epgChannel = this.currentChannel;
            String category = epgChannel.getCategory_name();
            // first category with a matching name
            for (int i = 0; i < this.categories.size(); i++) {
                if (((CategoryModel) this.categories.get(i)).getName().equalsIgnoreCase(category)) {
                    categoryIndex = i;
                    break;
                }
            }
        } else {
            EPGChannel epgChannel = this.currentChannel;
            String category_id = epgChannel.getCategory_id();
            // last category with a matching id
            for (int i = 0; i < this.categories.size(); i++) {
                if (((CategoryModel) this.categories.get(i)).getId().equalsIgnoreCase(category_id)) {
                    categoryIndex = i;
                }
            }
        }
        this.selectedPositions[0] = categoryIndex;
        this.loadChannels(new CategoryLoadCallback(this, atomicInteger, 0));
        this.preferences.saveCategoryIndex(categoryIndex);
    }


    /**
     * An empty list resets the panel to "no information" texts and zero progress. Otherwise entry
     * 0 is the current programme (title, start time, progress) and entry 1, when present, is the
     * next one. Start times are shifted by adding MyApp.lastSyncTime milliseconds: a 20:00 start
     * with an offset of 3,600,000 shows 21:00.
     */
    public final void showCatchUp(List list) {
        if (list == null || list.isEmpty()) {
            this.currentTimeText.setText(this.wordModels.getNo_information());
            this.currentTitleText.setText("");
            this.progressBar.setProgress(0);
            this.nextTimeText.setText("");
            this.nextTitleText.setText(this.wordModels.getNo_information());
            return;
        }
        CatchUpEpg catchUpEpg = (CatchUpEpg) list.get(0);
        this.currentTitleText.setText(
                DateTimeUtils.formatText(catchUpEpg.getTitle()));
        this.currentTimeText.setText(
                new SimpleDateFormat(
                        LocaleHelper.getTimeFormat(this.getContext()), Locale.getDefault())
                        .format(new Date(DateTimeUtils.parseStart(catchUpEpg.getStart()).getTime() + MyApp.lastSyncTime)));
        this.progressBar.setProgress(catchUpEpg.getProgress());
        if (list.size() > 1) {
            CatchUpEpg nextEpg = (CatchUpEpg) list.get(1);
            this.nextTitleText.setText(DateTimeUtils.formatText(nextEpg.getTitle()));
            this.nextTimeText.setText(
                    new SimpleDateFormat(
                            LocaleHelper.getTimeFormat(this.getContext()), Locale.getDefault())
                            .format(new Date(DateTimeUtils.parseStart(nextEpg.getStart()).getTime() + MyApp.lastSyncTime)));
            return;
        }
        this.nextTimeText.setText("");
        this.nextTitleText.setText(this.wordModels.getNo_information());
    }

    /**
     * The flag is stored before any early return. If the fragment has no activity reference, it
     * takes one from getActivity(). Failing that, it relaunches the app from the package launch
     * intent and exits the process. Guideline percentages then resize the player area. Fullscreen
     * hides the lists and searches and starts the hide timer. Windowed mode restores them, hides
     * the info panel and controls, and moves the adapter highlight to the current channel.
     */
    public final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (this.activity == null) {
            if (getActivity() != null) {
                this.activity = (MainActivity) getActivity();

            } else {
                Context context = this.getContext();
                if (context != null) {
                    // no host activity: relaunch the app and end this process
                    Intent launchIntentForPackage = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(launchIntentForPackage);
                        Runtime.getRuntime().exit(0);
                    }
                }
            }
        }
        if (this.activity == null) {
            return;
        }
        ((MainActivity) this.activity).setChromeHidden(fullscreen);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.rootLayout);
        if (fullscreen) {
            // Fullscreen pushes the left guideline to -0.23 of the parent width and spreads the
            // others to the edges; windowed places them at 26%, 50%, 10% and 60%.
            constraintSet.setGuidelinePercent(R.id.guidelineLeft, -0.23f);
            constraintSet.setGuidelinePercent(R.id.guidelineRight, 0.0f);
            constraintSet.setGuidelinePercent(R.id.guidelineTop, 0.0f);
            constraintSet.setGuidelinePercent(R.id.guidelineBottom, 1.0f);
        } else {
            constraintSet.setGuidelinePercent(R.id.guidelineLeft, 0.26f);
            constraintSet.setGuidelinePercent(R.id.guidelineRight, 0.5f);
            constraintSet.setGuidelinePercent(R.id.guidelineTop, 0.1f);
            constraintSet.setGuidelinePercent(R.id.guidelineBottom, 0.6f);
        }
        constraintSet.applyTo(this.rootLayout);
        if (fullscreen) {
            this.subtitleButton.setVisibility(View.GONE);
            this.favoriteButton.setVisibility(View.GONE);
            this.channelGrid.setVisibility(View.GONE);
            this.categoryGrid.setVisibility(View.GONE);
            this.categorySearch.setVisibility(View.GONE);
            this.channelSearch.setVisibility(View.GONE);
            setMargins(this.playerContainer, 0, 0, 0);
            if (this.infoPanel.getVisibility() == View.GONE) {
                this.infoPanel.setVisibility(View.VISIBLE);
            }
            this.uiHandler.removeCallbacks(this.hideControlsTask);
            this.scheduleControlsHide();
            return;
        } else {
            int margin = this.getResources().getDimensionPixelSize(R.dimen.normal_bottom);
            int rightMargin = this.getResources().getDimensionPixelSize(R.dimen.right_playerContainer);
            setMargins(this.playerContainer, margin, margin, rightMargin);
            this.subtitleButton.setVisibility(View.VISIBLE);
            this.favoriteButton.setVisibility(View.VISIBLE);
            this.uiHandler.removeCallbacks(this.hideControlsTask);
            this.infoPanel.setVisibility(View.GONE);
            this.setControlsVisible(false);
            this.focusMode = 2;
            this.channelGrid.setVisibility(View.VISIBLE);
            this.categoryGrid.setVisibility(View.VISIBLE);

            this.channelSearch.setVisibility(View.VISIBLE);
            this.categorySearch.setVisibility(View.VISIBLE);
            // Rebinding both the old and the new row moves the highlight. Example: adapter
            // selection 3 and current channel 7 rebind rows 3 and 7.
            CatalogAdapter channelAdapter = this.channelAdapter;
            int position = this.selectedPositions[1];
            int previous = channelAdapter.selectedPosition;
            channelAdapter.selectedPosition = position;
            channelAdapter.notifyItemChanged(previous);
            channelAdapter.notifyItemChanged(position);
            this.channelGrid.requestFocus();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Order matters. loadCategories must run before the adapters are built, since they take
        // categories, channels and selectedPositions. setupViews reads currentChannel and
        // wordModels, and checkChannelsEmpty may navigate away before the rest runs.
        this.binding = this.createBinding(inflater, viewGroup);
        this.initViews();
        this.loadCategories();
        this.setupViews();
        this.checkChannelsEmpty();
        this.categoryAdapter = new CatchUpCategoryAdapter(
                this.getContext(),
                this.categories,
                this.preferences.isM3uMode(),
                this.selectedPositions[0],
                new CallbackDispatcher(1, this)
        );

        this.categoryGrid.setAdapter(this.categoryAdapter);

        if (LocaleHelper.isTvDevice(this.getContext())) {
            this.categoryGrid.setSelectedPosition(this.selectedPositions[0]);
        } else {
            this.categoryGrid.scrollToPosition(this.selectedPositions[0]);
        }
        this.categoryGrid.setNumColumns(1);
        if (LocaleHelper.isTvDevice(this.getContext())) {
            this.categoryGrid.setLoop(false);
            this.categoryGrid.setPreserveFocusAfterLayout(true);
        } else {
            this.categoryGrid.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        }

        // The adapter gets the channels result set that loadCategories created, which may still be
        // loading asynchronously.
        this.channelAdapter = new CatalogAdapter(this.getContext(), this.channels, this.selectedPositions[1], new ChannelClickHandler(1, this));
        this.channelGrid.setAdapter(this.channelAdapter);
        for (Button view : new Button[]{this.subtitleButton, this.favoriteButton}) {
            view.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        }

        this.channelGrid.setNumColumns(1);
        if (LocaleHelper.isTvDevice(this.getContext())) {
            this.channelGrid.setLoop(false);
            this.channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            this.channelGrid.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        }
        this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // Embedded subtitle styles are ignored so the colours and size from preferences apply.
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        this.playerView.getSubtitleView().setApplyEmbeddedStyles(false);
        int textColor = Color.parseColor(this.preferences.getSubtitleTextColor());
        int backgroundColor = Color.parseColor(this.preferences.getSubtitleBackgroundColor());
        androidx.media3.ui.CaptionStyleCompat captionStyle = new androidx.media3.ui.CaptionStyleCompat(textColor, backgroundColor, Color.TRANSPARENT, androidx.media3.ui.CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, null);
        this.playerView.getSubtitleView().setFixedTextSize(android.util.TypedValue.COMPLEX_UNIT_PT, this.preferences.getSubtitleTextSize());
        this.playerView.getSubtitleView().setStyle(captionStyle);
        CatchUpAdapter catchUpAdapter = new CatchUpAdapter(1);
        // The adapter field named data receives the context, and the list starts empty until
        // setCatchUpList supplies guide entries.
        catchUpAdapter.data = this.getContext();
        catchUpAdapter.epgs = new ArrayList();
        this.catchUpAdapter = catchUpAdapter;




        this.catchUpList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.catchUpList.setAdapter(this.catchUpAdapter);

        // These views are kept out of focus navigation, so remote-control focus moves only between
        // the grids and search fields.
        this.catchUpList.setFocusable(false);
        this.subtitleButton.setFocusable(false);
        this.favoriteButton.setFocusable(false);

        Button button = this.subtitleButton;
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.ic_subtitles_white);
        // Bounds are in pixels; setCompoundDrawables, unlike the intrinsic-bounds variant, uses
        // them exactly.
        drawable.setBounds(0, 0, 24, 24);
        button.setCompoundDrawables(drawable, null, null, null);
        button.setCompoundDrawablePadding(16);
        this.subtitleButton.setOnClickListener(this);
        button = this.favoriteButton;
        Drawable drawable2 = androidx.core.content.ContextCompat.getDrawable(this.getContext(), R.drawable.ic_heart_outline_white);
        drawable2.setBounds(0, 0, 24, 24);
        button.setCompoundDrawables(drawable2, null, null, null);
        button.setCompoundDrawablePadding(16);
        this.favoriteButton.setOnClickListener(this);
        // The focus listeners use kinds 1 and 2 and the text watchers kinds 0 and 1, one pair per
        // search field.
        this.channelSearch.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        this.channelSearch.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.categorySearch.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        this.categorySearch.addTextChangedListener(new SearchTextWatcher(this, 1));
        // Runs before the grids are laid out, so it may only scroll, without finding a row to
        // focus.
        this.restoreFocus();
        // Results posted under this key to the parent fragment manager reach a FragmentListener
        // only while this fragment's lifecycle is active.
        this.getParentFragmentManager().setFragmentResultListener(FragmentListener.REQUEST_KEY, this, new FragmentListener(this));
        View rootView = this.binding.getRoot();
        // Runs last, once adapters, player view and listeners exist.
        FutebolChannelHelper.applyPending(this);
        return rootView;
    }

    /**
     * Toggles like the other dialogs under the tag "fragment_channel_lock". A new PIN dialog
     * checks against the parental PIN from preferences. Its listener receives the request type,
     * channel index and channel, so the channel can be acted on after a correct entry.
     */
    public final void showLockDialog(EPGChannel epgChannel, int index, int type) {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_channel_lock");
        if (findFragmentByTag != null) {
            FragmentTransactions.removeFragment(transaction, findFragmentByTag, null, false);
        } else {
            PinEntryFragment pinEntryFragment = PinEntryFragment.newInstance(this.preferences.getParentalPin());
            pinEntryFragment.listener = new ChannelLockResultListener(this, type, index, epgChannel, 2);
            pinEntryFragment.show(supportFragmentManager, "fragment_channel_lock");
        }
    }

    public final void setCatchUpList(List list) {
        // Non-empty lists are given to the adapter as the same reference. Null or empty lists give
        // the adapter a new empty list and reset the panel through showCatchUp.
        if (list != null && !list.isEmpty()) {
            CatchUpAdapter catchUpAdapter = this.catchUpAdapter;
            catchUpAdapter.epgs = list;
            catchUpAdapter.notifyDataSetChanged();
            this.showCatchUp(list);
        } else {
            CatchUpAdapter catchUpAdapter2 = this.catchUpAdapter;
            catchUpAdapter2.epgs = new ArrayList<>();
            catchUpAdapter2.notifyDataSetChanged();
            this.showCatchUp(new ArrayList());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed lets its view hierarchy be released
        // while the fragment instance lives on.
        this.binding = null;
    }

    /**
     * Sets the button text, the heart icon and the star tint together: white star and filled heart
     * for favourites, gray star and outlined heart otherwise.
     */
    public final void updateFavoriteButton(boolean isFavorite) {
        if (isFavorite) {
            this.favoriteButton.setText(this.wordModels.getRemove_favorites());
            this.favoriteIcon.setImageResource(R.drawable.ic_heart_filled_white);
            this.favoriteStar.setColorFilter(this.getResources().getColor(R.color.white));
        } else {
            this.favoriteButton.setText(this.wordModels.getAdd_to_favorite());
            this.favoriteIcon.setImageResource(R.drawable.ic_heart_outline_white);
            this.favoriteStar.setColorFilter(this.getResources().getColor(R.color.ggray));
        }
    }

    /**
     * Same toggle pattern under the tag "fragment_lock". The PIN result goes to a DialogController
     * built with the position, kind 7 and this fragment.
     */
    public final void showParentalLock(int position) {
        FragmentManager supportFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("fragment_lock");
        if (findFragmentByTag != null) {
            FragmentTransactions.removeFragment(transaction, findFragmentByTag, null, false);
        } else {
            PinEntryFragment pinEntryFragment = PinEntryFragment.newInstance(this.preferences.getParentalPin());
            pinEntryFragment.listener = new DialogController(position, 7, this);
            pinEntryFragment.show(supportFragmentManager, "fragment_lock");
        }
    }
}
