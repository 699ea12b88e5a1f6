/*
 * Shows the catch-up schedule for one channel as a list of days beside a two-column grid of that
 * day's programmes, with a details panel for the selected programme. onCreate finds the channel in
 * Realm by the "name" argument, and onCreateView builds both adapters, wires them to
 * CatchUpCallback and enqueues the catch-up EPG request. showEpgDays groups the programmes by
 * calendar day and selects today and its live programme. The callbacks, the key handling and the
 * details panel all share selectedDayIndex, selectedEpgIndex, focusedPositions and focusedColumn.
 * showEpgDays and updateEpgDetails rely on the binding, adapters and wordModels that onCreateView
 * sets up.
 */
package app.catchup;

import app.lists.CatalogAdapter;
import app.lists.CatchupDateAdapter;

import api.ApiClient;

import app.binding.screens.CatchupBinding;

import decorations.GridSpacingDecoration;

import app.dialog.ClickListener;

import app.api.ApiCallback;

import app.recycler.RecyclerHolder;

import runnables.FocusRunnable;

import utils.DateTimeUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.models.EPGChannel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.Glide;

public class CatchUpFragment extends BaseFragment {

    /**
     * Created on the main looper in onCreateView and null before that, which is why
     * updateEpgDetails checks it.
     */
    public Handler handler;
    /**
     * Reposted on every details update and removed in onDestroy.
     */
    public FocusRunnable refreshRunnable;

    /**
     * Reads the programme at selectedEpgIndex from epgEvents, or clears the panel and shows the
     * no-EPG text when the list is empty or the index is past its end. Timestamps arrive in
     * seconds and are multiplied by 1000 for formatting; for example, 3600 becomes 3,600,000 ms.
     */
    public final void updateEpgDetails() {
        if (getContext() == null) return;

        if (epgEvents.isEmpty() || epgEvents.size() <= selectedEpgIndex) {
            binding.titleText.setText("");
            binding.timeSeparator.setVisibility(View.GONE);
            binding.startTimeText.setText("");
            binding.endTimeText.setText("");
            binding.durationLayout.setVisibility(View.GONE);
            binding.durationText.setText("");
            binding.descriptionText.setText(wordModels.getNo_epg_avaliable());
        } else {
            CatchUpEpg epg = (CatchUpEpg) epgEvents.get(selectedEpgIndex);
            binding.titleText.setText(DateTimeUtils.formatText(epg.getTitle()));
            binding.timeSeparator.setVisibility(View.VISIBLE);
            binding.startTimeText.setText(DateTimeUtils.formatTime(epg.getStart_timestamp() * 1000L, getContext()));
            binding.endTimeText.setText(DateTimeUtils.formatTime(epg.getStop_timestamp() * 1000L, getContext()));
            binding.durationLayout.setVisibility(View.VISIBLE);
            binding.durationText.setText(epg.getReadableDuration());
            binding.descriptionText.setText(DateTimeUtils.formatText(epg.getDescription()));
        }
        // Removing before posting leaves at most one pending run, however quickly focus moves.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.post(refreshRunnable);
        }
    }
    public EPGChannel epgChannel;

    public CatalogAdapter epgAdapter;
    /**
     * Programmes of the selected day; the same list is handed to the programme adapter and
     * serialized for the player.
     */
    public List epgEvents;
    public List epgList;
    public CatchupDateAdapter dayAdapter;
    public ArrayList catchupModels;
    /**
     * Days are grouped and today is found by comparing strings in this format, so two timestamps
     * count as the same day exactly when they format identically in the default time zone and
     * locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
    /**
     * A value of -1 means nothing has been selected yet.
     */
    public int selectedDayIndex = -1;
    public int selectedEpgIndex = -1;
    /**
     * Index 0 holds the last focused day and index 1 the last focused programme; focusedColumn
     * picks which entry applies and is -1 when neither does.
     */
    public final int[] focusedPositions = {-1, -1};
    public int focusedColumn = -1;

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

        // Returning true consumes the key, keeping focus inside the grids at their edges
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                getParentFragmentManager().popBackStack();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                return (binding.epgGrid.hasFocus() && selectedEpgIndex < 2) || 
                       (binding.dayGrid.hasFocus() && selectedDayIndex == 0);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return (binding.dayGrid.hasFocus() && selectedDayIndex == dayAdapter.getItemCount() - 1) ||
                       (binding.epgGrid.hasFocus() && selectedEpgIndex >= epgAdapter.getItemCount() - 2);
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (binding.dayGrid.hasFocus()) {
                    getParentFragmentManager().popBackStack();
                    return true;
                } else if (binding.epgGrid.hasFocus() && selectedEpgIndex % 2 == 0) {
                    binding.dayGrid.requestFocus();
                    binding.dayGrid.setSelectedPosition(selectedDayIndex);
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (binding.dayGrid.hasFocus()) {
                    binding.epgGrid.requestFocus();
                    binding.epgGrid.setSelectedPosition(selectedEpgIndex);
                    return true;
                }
                return binding.epgGrid.hasFocus() && selectedEpgIndex % 2 == 1;
        }
        return false;
    }

    @Override
    public final boolean handleBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public final boolean isInterceptingBack() {
        // Moves focus back to the last focused item of the last focused grid
        if (focusedColumn == -1 || focusedPositions[focusedColumn] == -1) return false;
        int position = focusedPositions[focusedColumn];
        RecyclerView recyclerView = null;
        switch (focusedColumn) {
            case 0: recyclerView = binding.dayGrid; break;
            case 1: recyclerView = binding.epgGrid; break;
        }
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().scrollToPosition(position);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
                return true;
            } else {
                Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + focusedColumn);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
            AppPreferences appPreferences = AppPreferences.getInstance(getContext());
            String epgName = getArguments().getString("name");
            epgChannel = appPreferences.realm.where(EPGChannel.class).equalTo("name", epgName).findFirst();
        }
    }

    public CatchupBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CatchupBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_epg, container, false, null);

        if (LocaleHelper.isTvDevice(getContext())) {
            binding.dayGrid.setNumColumns(1);
            binding.dayGrid.setLoop(false);
            binding.dayGrid.setPreserveFocusAfterLayout(true);
            binding.epgGrid.setNumColumns(2);
            binding.epgGrid.setLoop(false);
            binding.epgGrid.setPreserveFocusAfterLayout(true);
        } else {
            binding.dayGrid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.epgGrid.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        }

        int spacing = getResources().getDimensionPixelSize(R.dimen.epg_item_spacing);
        binding.epgGrid.addItemDecoration(new GridSpacingDecoration(spacing));
        setupViews();
        binding.button.setOnClickListener(new ClickListener(7, this));
        binding.channelNameText.setText(epgChannel.getName());
        Glide.with(getContext()).load(epgChannel.getStream_icon()).placeholder(R.drawable.ic_channel_placeholder).error(R.drawable.ic_channel_placeholder).override(300, 300).fitCenter().into(binding.channelLogo);
        ArrayList data = new ArrayList<>();
        CatchUpCallback onDateSwiped = new CatchUpCallback(this, 0);
        this.dayAdapter = new CatchupDateAdapter(data, onDateSwiped);
        binding.dayGrid.setAdapter(this.dayAdapter);
        Context context = getContext();
        SharedPreferences prefs = preferences.sharedPreferences;
        int _12HourFormat = prefs.getInt("time_format", 0);

        ArrayList data1 = new ArrayList<>();
        CatchUpCallback onEpgInteraction = new CatchUpCallback(this, 1);
        this.epgAdapter = new CatalogAdapter(context, data1, onEpgInteraction);
        binding.epgGrid.setAdapter(this.epgAdapter);

        // The selections are usually still -1 here; focusedColumn 1 makes back handling target the
        // programme grid once a focus callback records a position.
        this.focusedPositions[0] = this.selectedDayIndex;
        this.focusedPositions[1] = selectedEpgIndex;
        this.focusedColumn = 1;
        // Moves the flipper forward while the request runs; showEpgDays calls showPrevious to move
        // it back once the days are built.
        binding.contentFlipper.showNext();
        try {
            // The request runs asynchronously through ApiCallback. If building or enqueuing it
            // throws, an empty list goes straight to showEpgDays, which shows the no-EPG state.
            ApiClient.create(preferences.getServerUrl()).getCatchupEpg(preferences.getUsername(), preferences.getPassword(), epgChannel.getStream_id()).enqueue(new ApiCallback(5, this));
        } catch (Exception exception) {
            epgList = new ArrayList<>();
            showEpgDays(epgList);
        }
        handler = new Handler(Looper.getMainLooper());
        refreshRunnable = new FocusRunnable(4, this);
        return binding.getRoot();
    }

    /**
     * Walks the response in order and starts a new day model whenever the formatted date changes,
     * so only adjacent entries are grouped: dates A, A, B give day A with two programmes and day B
     * with one. An empty response builds no days and takes the else branch.
     */
    public final void showEpgDays(List response) {
        catchupModels = new ArrayList<>();
        List programs = new ArrayList();

        // Group the programmes into one model per calendar day
        String currentDate = null;
        String dayOfWeek = null;
        int count = 0;
        for (Iterator iterator = response.iterator(); iterator.hasNext(); ) {
            CatchUpEpg epgEntity = (CatchUpEpg) iterator.next();
            count++;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(epgEntity.getStart_timestamp() * 1000L);
            String date = this.dateFormat.format(cal.getTime());
            if (currentDate == null) {
                dayOfWeek = this.dayFormat.format(cal.getTime());
                programs = new ArrayList();
                currentDate = date;
            }
            if (!date.equals(currentDate)) {
                CatchupModel day = new CatchupModel();
                day.setName(currentDate);
                day.setDayofweek(dayOfWeek);
                day.setEpgEvents(programs);
                catchupModels.add(day);
                // The weekday comes from the first programme of the new day.
                dayOfWeek = this.dayFormat.format(cal.getTime());

                programs = new ArrayList();
                currentDate = date;
            }
            programs.add(epgEntity);
            // The last entry has no following date change, so its day is flushed here.
            if (count == response.size()) {
                CatchupModel day = new CatchupModel();
                day.setName(currentDate);
                dayOfWeek = this.dayFormat.format(cal.getTime());
                day.setDayofweek(dayOfWeek);
                day.setEpgEvents(programs);
                catchupModels.add(day);
            }
        }
        binding.contentFlipper.showPrevious();
        if (!catchupModels.isEmpty()) {
            // The selection opens on the day whose name matches today's formatted date, or on the
            // first day when no day matches.
            int startindex = 0;
            for (int i = 0; i < this.catchupModels.size(); i++) {
                if (this.dateFormat.format(new Date()).equalsIgnoreCase(((CatchupModel) this.catchupModels.get(i)).getName())) {
                    startindex = i;
                    break;
                }
            }
            this.selectedDayIndex = startindex;
            this.dayAdapter.dates = this.catchupModels;
            this.dayAdapter.selectedPosition = startindex;
            this.dayAdapter.notifyDataSetChanged();
            this.epgEvents = ((CatchupModel) this.catchupModels.get(this.selectedDayIndex)).getEpgEvents();
            // As in the day callback, the last live programme wins and selectedEpgIndex falls back
            // to 0.
            int firstIndex =  -1;
            for (int i = 0; i < this.epgEvents.size(); i++) {
                if (((CatchUpEpg) this.epgEvents.get(i)).getNow_playing() == 1) {
                    firstIndex = i;
                }
            }
            if (firstIndex == -1) {
                this.selectedEpgIndex = 0;
            } else {
                this.selectedEpgIndex = firstIndex;
            }
            this.epgAdapter.setItems(this.epgEvents);
            binding.epgGrid.setSelectedPosition(this.selectedEpgIndex);
            this.epgAdapter.notifyItemChanged(this.selectedEpgIndex);
            this.epgAdapter.selectedPosition = firstIndex;
            this.epgAdapter.notifyItemChanged(firstIndex);
            // The details panel is filled before focus moves to the day list, so it already shows
            // the chosen programme.
            updateEpgDetails();
            binding.dayGrid.requestFocus();
            binding.dayGrid.setSelectedPosition(this.selectedDayIndex);
        } else {
            // With no days, both adapters are emptied and updateEpgDetails shows the no-EPG text
            // because epgEvents is empty.
            Toast.makeText(getContext(), wordModels.getNo_epg_avaliable(), Toast.LENGTH_SHORT).show();
            this.dayAdapter.dates = this.catchupModels;
            this.dayAdapter.selectedPosition = -1;
            this.dayAdapter.notifyDataSetChanged();
            this.epgEvents = new ArrayList<>();
            this.epgAdapter.setItems(this.epgEvents);
            updateEpgDetails();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh so it cannot run after the fragment is destroyed.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public final void setupViews() {
        wordModels = LocaleHelper.loadWords(getContext());
    }
}
