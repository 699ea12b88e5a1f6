/*
 * Runs a four-column catch-up browser: categories, the channels in the chosen category, days, and
 * the programmes of the chosen day. onCreateView sets up the grids and adapters and starts an
 * asynchronous Realm query for channels. selectInitialChannel clamps the channel index, sends
 * locked channels to a PIN dialog and otherwise calls fetchEpg. fetchEpg requests the channel's
 * catch-up guide, and if building or queuing the request throws, it passes an empty list to
 * buildDayGroups. buildDayGroups splits events into per-day groups, picks today and the
 * now-playing event, and fills the details panel. focusColumn and focusPositions record which
 * column and row hold focus for key navigation and restoreFocus.
 */
package iptv.smarters.youtivi.pages.catchup;

import app.lists.CatchUpCategoryAdapter;
import app.lists.CatchupDateAdapter;
import app.lists.CatalogAdapter;

import runnables.FocusRunnable;

import app.dialog.PinEntryFragment;
import app.dialog.ChannelClickHandler;

import app.binding.screens.CatchUpFragmentBinding;

import fragments.FragmentTransactions;

import api.ApiClient;

import utils.DateTimeUtils;

import decorations.GridSpacingDecoration;

import app.locks.ChannelLockResultListener;

import app.controllers.DialogController;

import app.callbacks.ChannelsCallback;

import app.live.ResponseCallback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.PageCallbacks;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmResults;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CatchUpFragment extends BaseFragment {

    /**
     * Indexed by focusColumn (0 to 3). A value of -1 means no row is remembered for that column,
     * and restoreFocus then does nothing.
     */
    public final int[] focusPositions = new int[]{-1, -1, -1, -1}; // category, channels, catchup date, epg
    public int selectedCategory = 0;
    public int selectedChannel = 0;
    public CatchUpFragmentBinding binding;
    public CatalogAdapter eventAdapter, channelAdapter;
    public CatchUpCategoryAdapter categoryAdapter;
    public CatchupDateAdapter dayAdapter;

    /**
     * categories is the app-wide catch-up category list. catchUpModels holds one CatchupModel per
     * day, rebuilt by each buildDayGroups call.
     */
    public ArrayList categories, catchUpModels;
    /**
     * Live query results for the selected category or custom group. They fill in asynchronously,
     * so they can still be empty just after the query starts.
     */
    public RealmResults channels;
    /**
     * epgEvents is the selected day's events shown in programsGrid. epgList is set to an empty
     * list when fetchEpg fails.
     */
    public List epgEvents, epgList;
    /**
     * Column that holds focus: 0 categories, 1 channels, 2 days, 3 programmes. It stays -1 until
     * selectInitialChannel sets it to 1, and buildDayGroups moves it to 2.
     */
    public int focusColumn = -1;
    public MainActivity mainActivity;
    public Handler focusHandler;
    public FocusRunnable focusRunnable;
    /**
     * Builds the day key used both to group events and to find today's group, so both lookups must
     * share this one formatter.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    public final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEEE");
    /**
     * Both stay -1 until buildDayGroups picks a day and an event.
     */
    public int selectedDay = -1;
    public int selectedEvent = -1;

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels any pending focus runnable so it cannot run while the fragment is paused.
        // onResume then restores focus directly.
        if (focusHandler != null && focusRunnable != null) {
            focusHandler.removeCallbacks(focusRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        restoreFocus();
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        // Only key-down is handled, so each press moves focus once. Returning true consumes the
        // key, and false leaves it to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (focusColumn == 0) { // From categories to channels
                    binding.channelsGrid.requestFocus();
                    binding.channelsGrid.setSelectedPosition(selectedChannel);
                    return true;
                }

                if (focusColumn == 1) { // From channels to days
                    binding.daysGrid.requestFocus();
                    binding.daysGrid.setSelectedPosition(selectedDay);
                    return true;
                }

                if (focusColumn == 2) { // From days to epg
                    binding.programsGrid.requestFocus();
                    binding.programsGrid.setSelectedPosition(selectedEvent);
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (focusColumn == 1) { // From channels to categories
                    binding.categoriesGrid.requestFocus();
                    binding.categoriesGrid.setSelectedPosition(selectedCategory);
                    return true;
                }

                if (focusColumn == 2) { // From days to channels
                    binding.channelsGrid.requestFocus();
                    binding.channelsGrid.setSelectedPosition(selectedChannel);
                    return true;
                }

                if (focusColumn == 3) { // From epg to days, only from the left column
                    // programsGrid has two columns, so an even index is the left column. For
                    // example, index 4 jumps back to the days column. Index 5 falls through to
                    // false, and the grid itself moves focus to the left column.
                    if (selectedEvent % 2 == 0) {
                        binding.daysGrid.requestFocus();
                        binding.daysGrid.setSelectedPosition(selectedDay);
                        return true;
                    }
                }
            }
        }
        // Any other key or column is not consumed.
        return false;
    }

    @Override
    public final boolean restoreFocus() {
        // Nothing is restored until some column has been focused.
        if (focusColumn != -1) {
            int position = focusPositions[focusColumn];
            if (position != -1) {
                RecyclerView gridView = null;
                switch (focusColumn) {
                    case 0:
                        gridView = binding.categoriesGrid;
                        break;
                    case 1:
                        gridView = binding.channelsGrid;
                        break;
                    case 2:
                        gridView = binding.daysGrid;
                        break;
                    case 3:
                        gridView = binding.programsGrid;
                        break;
                }

                if (gridView != null && gridView.getLayoutManager() != null) {
                    // Scrolling first brings the row into layout so its ViewHolder can be found.
                    gridView.getLayoutManager().scrollToPosition(position);

                    // Try to find the ViewHolder for the position
                    RecyclerView.ViewHolder viewHolder = gridView.findViewHolderForAdapterPosition(position);
                    // The ViewHolder is null if the row has not been laid out yet. In that case no
                    // focus is requested, but the method still reports that it handled the call.
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus();
                        return true;
                    }
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + focusColumn);
                    return true;
                }
            }
        }
        // Returns false when there is no focused column or no remembered row for it.
        return false;
    }

    @Override
    public final void setupViews() {
        // Loads the localized word set. Later toasts and the empty-details text read from
        // wordModels.
        wordModels = LocaleHelper.loadWords(getContext());
        binding.titleText.setText(wordModels.getCatch_up());
    }

    public final void selectInitialChannel() {
        // Clamps a saved index to the list. For example, with 5 channels a saved index of 7
        // becomes 0, and an empty list gives -1.
        if (!channels.isEmpty()) {
            if (selectedChannel > channels.size() - 1) {
                selectedChannel = 0;
            }
        } else
            selectedChannel = -1;

        // The adapter gets the index before the adult and lock checks, which may still change
        // selectedChannel.
        channelAdapter.updateChannels(selectedChannel, channels);
        if (!channels.isEmpty()) {
            // A channel in an adult category makes the selection fall back to index 0. The lock
            // check below then looks at channel 0.
            if (AdultIds.isAdultCategory(preferences, ((EPGChannel) channels.get(selectedChannel)).getCategory_id(), ((EPGChannel) channels.get(selectedChannel)).getCategory_name())) {
                selectedChannel = 0;
            }


            if (((EPGChannel) channels.get(selectedChannel)).is_locked()) {
                showChannelLock((EPGChannel) channels.get(selectedChannel), selectedChannel, 3);
            } else {
                fetchEpg();
                binding.channelsGrid.requestFocus();
                binding.channelsGrid.setSelectedPosition(selectedChannel);
                binding.channelsGrid.scrollToPosition(selectedChannel);
            }
        } else {
            // With no channels, the code switches to category 1 at channel 0. loadChannels
            // replaces this.channels with a new query, and load() makes that query finish before
            // the get(0) calls below read it.
            selectedCategory = 1;
            selectedChannel = 0;
            loadChannels(new ChannelsLoadedCallback(this, 3));
            channels.load();
            if (AdultIds.isAdultCategory(preferences, ((EPGChannel) channels.get(selectedChannel)).getCategory_id(), ((EPGChannel) channels.get(selectedChannel)).getCategory_name())) {
                binding.categoriesGrid.requestFocus();
            } else if (((EPGChannel) channels.get(selectedChannel)).is_locked()) {
                showChannelLock((EPGChannel) channels.get(selectedChannel), selectedChannel, 3);
            } else {
                fetchEpg();
                binding.channelsGrid.requestFocus();
                binding.channelsGrid.setSelectedPosition(selectedChannel);
                binding.channelsGrid.scrollToPosition(selectedChannel);
            }
        }

        // Stores the chosen rows and puts focus in the channels column so restoreFocus and key
        // navigation begin there.
        focusPositions[0] = selectedCategory;
        focusPositions[1] = selectedChannel;
        focusColumn = 1;
        // The handler and runnable only exist after this point. Until then, updateEpgDetails and
        // onPause skip the focus posting.
        focusHandler = new Handler(Looper.getMainLooper());
        focusRunnable = new FocusRunnable(20, this);
    }

    /**
     * Events that follow each other with the same day key form one group, so input sorted by start
     * time gives one group per day. For example, events on days A, A, B: the third event closes
     * group A with two events and opens B, and the last-event check then closes B. An empty list
     * never enters the loop and leaves catchUpModels empty.
     */
    public final void buildDayGroups(List epgList) {
        catchUpModels = new ArrayList();
        String currentTime = null;
        int count = 0;
        String dayofweek = null;
        List<CatchUpEpg> groupItems = new ArrayList<>();
        for (CatchUpEpg epg : (List<CatchUpEpg>) epgList) {
            count = count + 1;
            Calendar calendar = Calendar.getInstance();
            // Start timestamps are in seconds, so they are multiplied by 1000 to get milliseconds.
            calendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);
            String dayName = dateFormat.format(calendar.getTime());

            // The first event opens the first day
            if (currentTime == null) {
                currentTime = dayName;
                dayofweek = dayOfWeekFormat.format(calendar.getTime()); // Get "Thursday"

            }

            // A new day key closes the group collected so far and opens a new one.
            if (!dayName.equals(currentTime)) {
                // Save the group for the previous day/time
                CatchupModel group = new CatchupModel();
                group.setName(currentTime);
                group.setDayofweek(dayofweek);
                group.setEpgEvents(groupItems);
                catchUpModels.add(group);
                // Start a new group
                currentTime = dayName;
                dayofweek = dayOfWeekFormat.format(calendar.getTime()); // Get "Thursday"
                groupItems = new ArrayList<>();
            }

            // Add the epgItem to the current group
            groupItems.add(epg);

            // If it's the last epgItem, add it to the final group
            if (count == epgList.size()) {
                CatchupModel group = new CatchupModel();
                group.setName(currentTime);
                // This is taken from the last event, which belongs to the current group, so the
                // weekday matches that group's name.
                dayofweek = dayOfWeekFormat.format(calendar.getTime()); // Get "Thursday"

                group.setDayofweek(dayofweek);
                group.setEpgEvents(groupItems);
                catchUpModels.add(group);
            }
        }
        // Reverses the showNext in fetchEpg and hides the loading view.
        binding.loadingFlipper.showPrevious();
        if (!catchUpModels.isEmpty()) {
            ArrayList catchUpModels = this.catchUpModels;
            int selectedIndex = 0;

            // Selects the group named with today's formatted date. If today is not in the guide,
            // the first day (index 0) stays selected.
            for (int i = 0; i < catchUpModels.size(); i++) {
                if (dateFormat.format(new Date()).equalsIgnoreCase(((CatchupModel) catchUpModels.get(i)).getName())) {
                    selectedIndex = i;
                    break;
                }
            }

            selectedDay = selectedIndex;
            dayAdapter.dates = this.catchUpModels;
            dayAdapter.selectedPosition = selectedIndex;
            dayAdapter.notifyDataSetChanged();
            epgEvents = ((CatchupModel) this.catchUpModels.get(selectedDay)).getEpgEvents();
            int specificIndex = -1;
            // There is no break, so if several events are flagged as now playing, the last one
            // wins. specificIndex stays -1 when none is flagged.
            for (int i = 0; i < epgEvents.size(); i++) {
                if (((CatchUpEpg) epgEvents.get(i)).getNow_playing() == 1) {
                    specificIndex = i;
                }
            }
            // The cursor falls back to the first event when nothing is playing now.
            if (specificIndex == -1) {
                selectedEvent = 0;
            } else
                selectedEvent = specificIndex;
            eventAdapter.setItems(epgEvents);
            binding.programsGrid.setSelectedPosition(selectedEvent);
            eventAdapter.notifyItemChanged(selectedEvent);
            // The highlight uses specificIndex, not selectedEvent. When nothing is playing, no
            // event is highlighted even though the cursor is at 0.
            eventAdapter.selectedPosition = specificIndex;
            eventAdapter.notifyItemChanged(specificIndex);
            updateEpgDetails();
            // Focus moves to the days column, and focusColumn is kept in step.
            binding.daysGrid.requestFocus();
            binding.daysGrid.setSelectedPosition(selectedDay);
            focusColumn = 2;
        } else {
            // With no groups, the days and events lists are cleared, and updateEpgDetails shows
            // the no-guide message.
            Toast.makeText(getContext(), wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            dayAdapter.dates = catchUpModels;
            dayAdapter.selectedPosition = -1;
            dayAdapter.notifyDataSetChanged();
            epgEvents = new ArrayList();
            eventAdapter.setItems((List<Object>) epgEvents);
            updateEpgDetails();
        }


    }


    public final void fetchEpg() {
        // Shows the loading view, which buildDayGroups hides again.
        binding.loadingFlipper.showNext();
        try {
            // Requests the guide with the stored server URL and credentials and the selected
            // channel's stream id. The request runs asynchronously through the queued callback.
            ApiClient.create(preferences.getServerUrl()).getCatchupEpg(preferences.getUsername(), preferences.getPassword(), ((EPGChannel) channels.get(selectedChannel)).getStream_id())
                    .enqueue(new PageCallbacks(14, this));
        } catch (Exception e) {
            // Any exception while building or queuing the request leads to an empty guide, so the
            // no-guide message is shown and the loading view is hidden.
            epgList = new ArrayList<>();
            buildDayGroups(epgList);
        }


    }

    public final void showChannelLock(EPGChannel channel, int channelPosition, int action) {
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = FragmentTransactions.beginTransaction(fm, fm);
        // If a lock dialog is already attached, it is passed to
        // FragmentTransactions.removeFragment and the method returns, so a second dialog is never
        // stacked on top.
        Fragment existing = fm.findFragmentByTag("fragment_channel_lock");
        if (existing != null) {
            FragmentTransactions.removeFragment(transaction, existing, null, false);
            return;
        }
        // The PIN dialog receives the stored parental PIN. Its result listener is given the
        // action, position and channel so the result can be applied to the right channel.
        PinEntryFragment dialog = PinEntryFragment.newInstance(preferences.getParentalPin());
        dialog.listener = new ChannelLockResultListener(this, action, channelPosition, channel, 4);
        dialog.show(fm, "fragment_channel_lock");
    }

    public final void showLock(int currentPosition) {
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = FragmentTransactions.beginTransaction(fm, fm);
        // This uses its own tag, so it is tracked apart from the channel-lock dialog, and it
        // follows the same remove-instead-of-stack rule.
        Fragment existing = fm.findFragmentByTag("fragment_lock");
        if (existing != null) {
            FragmentTransactions.removeFragment(transaction, existing, null, false);
            return;
        }
        PinEntryFragment dialog = PinEntryFragment.newInstance(preferences.getParentalPin());
        dialog.listener = new DialogController(currentPosition, 14, this);
        dialog.show(fm, "fragment_lock");
    }

    public final void updateEpgDetails() {

        // Skipped once the fragment has no context, for example after it is detached.
        if (getContext() != null) {
            // The size check keeps selectedEvent inside the current day's events. Otherwise the
            // fields are cleared and the details panel is hidden.
            if (!epgEvents.isEmpty() && epgEvents.size() > selectedEvent) {
                CatchUpEpg epgItem = (CatchUpEpg) epgEvents.get(selectedEvent);
                binding.programTitleText.setText(DateTimeUtils.formatText(epgItem.getTitle()));
                // Start and stop times are seconds, converted to milliseconds before formatting.
                binding.startTimeText.setText(DateTimeUtils.formatTime(epgItem.getStart_timestamp() * 1000L, getContext()));
                binding.endTimeText.setText(DateTimeUtils.formatTime(epgItem.getStop_timestamp() * 1000L, getContext()));
                binding.timeSeparator.setVisibility(View.VISIBLE);
                binding.durationText.setText(epgItem.getReadableDuration());

                binding.descriptionText.setText(DateTimeUtils.formatText(epgItem.getDescription()));
                binding.detailsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.programTitleText.setText("");
                binding.startTimeText.setText("");
                binding.endTimeText.setText("");
                binding.timeSeparator.setVisibility(View.GONE);
                binding.durationText.setText("");
                binding.descriptionText.setText(wordModels.getNo_epg_avaliable());
                binding.detailsLayout.setVisibility(View.GONE);
            }
            binding.channelNameText.setText(((EPGChannel) channels.get(selectedChannel)).getName());
            // Removing before posting keeps at most one focus runnable queued, however often the
            // details change.
            if (focusHandler != null && focusRunnable != null) {
                focusHandler.removeCallbacks(focusRunnable);
                focusHandler.post(focusRunnable);
            }

        }

    }


    public final void loadChannels(ChannelsCallback callback) {
        // Starts an asynchronous query for the selected category, using the M3U mode and live sort
        // preferences. The change listener runs the callback when results arrive or change.
        // this.channels is replaced with the new query.
        channels = AppPreferences.getInstance(getContext()).channelQuery((CategoryModel) categories.get(selectedCategory), "", preferences.isM3uMode(), preferences.getLiveSort(), true).findAllAsync();
        channels.addChangeListener(new ResponseCallback(callback, 1));
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.tag = this.getArguments().getString("tag");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Reuses the existing binding, so returning to this fragment keeps its views, adapters and
        // selections instead of inflating again.
        if (this.binding != null)
            return this.binding.getRoot();
        this.binding = (CatchUpFragmentBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_catch_up, viewGroup, false, null);

        // On TV devices the grids are set up with column counts, no looping and focus kept after
        // layout. Other devices get plain RecyclerView layout managers.
        if (LocaleHelper.isTvDevice(getContext())) {
            binding.categoriesGrid.setNumColumns(1);
            binding.categoriesGrid.setLoop(false);
            binding.categoriesGrid.setPreserveFocusAfterLayout(true);
            binding.channelsGrid.setNumColumns(1);
            binding.channelsGrid.setLoop(false);
            binding.channelsGrid.setPreserveFocusAfterLayout(true);
            binding.daysGrid.setNumColumns(1);
            binding.daysGrid.setLoop(false);
            binding.daysGrid.setPreserveFocusAfterLayout(true);
            // Two programme columns on every device; handleKeyEvent's even-index check depends on
            // this.
            binding.programsGrid.setNumColumns(2);
            binding.programsGrid.setLoop(false);
            binding.programsGrid.setPreserveFocusAfterLayout(true);

        } else {
            binding.categoriesGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.channelsGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.daysGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.programsGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));

        }
        // Add item decoration for rightmost GridView
        int spacing = getResources().getDimensionPixelSize(R.dimen.epg_item_spacing);
        binding.programsGrid.addItemDecoration(new GridSpacingDecoration(spacing));
        setupViews();
        categories = MyApp.catchUpCategories;
        // With no categories, only a toast is shown and no adapters are created, so the grids stay
        // empty.
        if (categories.isEmpty()) {
            Toast.makeText(getContext(), "No Catch up categories", Toast.LENGTH_SHORT).show();
        } else {
            categoryAdapter = new CatchUpCategoryAdapter(getContext(), categories, preferences.isM3uMode(), selectedCategory,
                    new CatchUpEventListener(this, 0));
            binding.categoriesGrid.setAdapter(categoryAdapter);
            binding.categoriesGrid.setSelectedPosition(selectedCategory);
            // Indexes from PAGE_LIMIT up to PAGE_LIMIT plus the number of custom groups, minus
            // one, are user custom groups. For example, if PAGE_LIMIT were 3 with 2 groups, index
            // 4 would map to group 1.
            if (selectedCategory > MyApp.PAGE_LIMIT - 1 && selectedCategory < MyApp.PAGE_LIMIT + preferences.getCustomGroupNames().size()) {

                if (!preferences.getCustomGroupNames().isEmpty()) {
                    String categoryName = preferences.getCustomGroupNames().get(selectedCategory - MyApp.PAGE_LIMIT);
                    List<EPGChannel> items = preferences.getGroupChannels(categoryName);
                    // Custom group channels come from the group's saved channel list instead of a
                    // category query.
                    channels = AppPreferences.getInstance(getContext()).findChannelsIn("", items);
                    channels.addChangeListener(new CategoryLoadedCallback(this, 0));
                }
            } else
                loadChannels(new ChannelsLoadedCallback(this, 2));

            // Restores the last channel index from preferences. selectInitialChannel clamps it if
            // it is out of range.
            selectedChannel = preferences.getLastChannelIndex();
            // The adapter is built over results that may still be loading.
            channelAdapter = new CatalogAdapter(getContext(), channels, selectedChannel, new ChannelClickHandler(2, this));
            binding.channelsGrid.setAdapter(channelAdapter);

            // Days and programmes start empty until buildDayGroups fills them.
            dayAdapter = new CatchupDateAdapter(new ArrayList(), new CatchUpEventListener(this, 1));
            binding.daysGrid.setAdapter(dayAdapter);
            preferences.sharedPreferences.getInt("time_format", 0);
            eventAdapter = new CatalogAdapter(getContext(), new ArrayList(), new CatchUpEventListener(this, 2));
            binding.programsGrid.setAdapter(eventAdapter);

        }
        return this.binding.getRoot();
    }

}
