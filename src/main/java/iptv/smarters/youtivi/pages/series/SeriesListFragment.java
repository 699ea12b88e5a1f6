/*
 * Shows series categories in a left list and the series of the chosen category in a five-column
 * right grid, with a category filter box, a series search box and a sort spinner above them.
 * onCreateView inflates the view once and calls loadData, which fills filteredCategories and picks
 * a starting category, before it builds the adapters and wires the listeners. loadSeries runs an
 * asynchronous Realm query whose change listener receives a DeferredTask. The index arrays share
 * one convention: slot 0 is the category list and slot 1 is the series grid, and handleKeyEvent
 * and restoreFocus both read focusPositions that way. onPause blocks focus on both grids; onResume
 * restores it, reloads when the visible category count changed and reapplies the saved focus.
 */
package iptv.smarters.youtivi.pages.series;

import app.lists.CategoryAdapter;
import lists.SeriesAdapter;
import lists.SortOptionsAdapter;

import app.binding.screens.SpinnerScreenBinding;
import callbacks.FragmentResultCallback;
import app.dialog.CallbackDispatcher;
import app.live.DeferredTask;
import app.player.listeners.CategoryFilter;
import app.player.listeners.RealmCallback;
import app.player.listeners.SpinnerSelectionListener;
import app.player.listeners.TaskRunnable;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.PageCallbacks;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmResults;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SeriesListFragment extends BaseFragment {
    /**
     * Categories left after preferences.withoutHidden. The field is static, so every instance of
     * this fragment shares the list. onResume compares its size with a fresh call to decide
     * whether to reload.
     */
    public static ArrayList allCategories = new ArrayList<>();

    public SpinnerScreenBinding binding;
    public MainActivity mainActivity;
    /**
     * Last focused index per grid. handleKeyEvent reads slot 1 against the five-column layout, so
     * index 7 is row 1, column 2.
     */
    public final int[] focusPositions = {0, 0};
    /**
     * Slot 0 is the category whose series are shown. loadSeries uses it as an index into
     * filteredCategories, so it must stay below that list's size.
     */
    public final int[] selectedPositions = {0, 0};
    public List filteredCategories = new ArrayList<>();
    /**
     * Slot 0 filters categories, and filterCategories skips filtering when it is empty. Slot 1 is
     * passed as the search text of the series query.
     */
    public final String[] searchTexts = {"", ""};
    public SeriesAdapter seriesAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Live Realm results from findAllAsync. Every loadSeries call replaces them; the field is null
     * until the first load.
     */
    public RealmResults seriesResult = null;
    public List sortOptions = new ArrayList<>();
    /**
     * The grid restoreFocus targets: 0 for left, 1 for right, -1 for nothing to restore.
     */
    public int focusedRow = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; tag keeps its earlier value when none are supplied.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated. Returning to this fragment reuses the
        // inflated view with its adapters and listeners instead of building them again.
        if (binding != null) return binding.getRoot();
        binding = (SpinnerScreenBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false, null);
        setupViews();

        // TV devices use the grid views' own column and focus settings, while other devices get
        // plain RecyclerView layout managers. Both give the right grid five columns, which the %5
        // and <5 checks in handleKeyEvent depend on.
        if (LocaleHelper.isTvDevice(getContext())) {
            binding.leftGrid.setNumColumns(1);
            binding.leftGrid.setLoop(false);
            binding.leftGrid.setPreserveFocusAfterLayout(true);

            binding.rightGrid.setNumColumns(5);
            binding.rightGrid.setLoop(false);
            binding.rightGrid.setPreserveFocusAfterLayout(true);
        } else {
            binding.leftGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.rightGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }
        // Must run before the adapters are created. It sets filteredCategories and
        // selectedPositions[0], both passed to CategoryAdapter, and seriesResult, which
        // SeriesAdapter receives.
        loadData();

        categoryAdapter = new CategoryAdapter(getContext(), filteredCategories, selectedPositions[0], preferences.isM3uMode(), false, new CallbackDispatcher(7, this));
        binding.leftGrid.setAdapter(categoryAdapter);
        binding.leftGrid.setSelectedPosition(selectedPositions[0]);
        binding.leftGrid.requestFocus();
        seriesAdapter = new SeriesAdapter(seriesResult, 0);
        // -1 leaves no series highlighted at first.
        seriesAdapter.selectedPosition = -1;
        seriesAdapter.context = getContext();
        seriesAdapter.itemListener = new PageCallbacks(15, this);
        binding.rightGrid.setAdapter(seriesAdapter);

        sortOptions = LocaleHelper.getSortOptions(wordModels);
        SortOptionsAdapter sortAdapter = new SortOptionsAdapter(getContext(), sortOptions);
        binding.sortSpinner.setAdapter(sortAdapter);
        // The spinner starts at the stored "series_order" (default 1), the same value loadSeries
        // passes as the sort argument.
        binding.sortSpinner.setSelection(preferences.sharedPreferences.getInt("series_order", 1));
        binding.sortSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));

        // The second argument selects the box: 0 for the category filter here, 1 for the series
        // search below.
        binding.filterInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        binding.filterInput.addTextChangedListener(new SearchTextWatcher(this, 0));

        binding.searchInput.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));

        // FragmentResultCallback receives "series_changed" results posted through the parent
        // fragment manager, tied to this fragment's lifecycle.
        getParentFragmentManager().setFragmentResultListener("series_changed", this, new FragmentResultCallback(21, this));

        return binding.getRoot();

    }

    @Override
    public final void setupViews() {
        // The words load first because the texts below and the sort options in onCreateView read
        // wordModels.
        wordModels = LocaleHelper.loadWords(getContext());
        binding.emptyText.setText(wordModels.getSeries());
        binding.filterInput.setHint(wordModels.getStr_search_category());
        binding.searchInput.setHint(wordModels.getSearch());
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (binding.leftGrid.hasFocus() && focusPositions[0] == 0) {
                        return binding.filterInput.requestFocus();
                    }
                    // Indices 0 to 4 form the first row. Columns 0 to 2 go up to the search box
                    // and columns 3 to 4 to the sort spinner.
                    if (binding.rightGrid.hasFocus() && focusPositions[1] < 5) {
                        (focusPositions[1] < 3 ? binding.searchInput : binding.sortSpinner).requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (binding.sortSpinner.hasFocus() || binding.searchInput.hasFocus()) {
                        binding.rightGrid.requestFocus();
                        return true;
                    } else if (binding.filterInput.hasFocus()) {
                        binding.leftGrid.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Only first-column items (index 0, 5, 10, ...) hand focus left to the
                    // category list.
                    if (binding.rightGrid.hasFocus() && (focusPositions[1] % 5) == 0) {
                        binding.leftGrid.requestFocus();
                        return true;
                    } else if (binding.searchInput.hasFocus()) {
                        binding.filterInput.requestFocus();
                        return true;
                    } else if (binding.sortSpinner.hasFocus()) {
                        binding.searchInput.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (binding.leftGrid.hasFocus()) {
                        // When the series grid is empty, right skips past it to the sort spinner.
                        if (binding.rightGrid.getAdapter().getItemCount() > 0) {
                            binding.rightGrid.requestFocus();
                            return true;
                        }
                        binding.sortSpinner.requestFocus();
                        return true;
                    } else if (binding.searchInput.hasFocus()) {
                        binding.sortSpinner.requestFocus();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    // Jumps back ten only from index 11 upward, so 23 becomes 13 and 10 stays. The
                    // new index is written into focusPositions as well as selected.
                    if (binding.leftGrid.hasFocus() && focusPositions[0] > 10) {
                        binding.leftGrid.setSelectedPosition(focusPositions[0] -= 10);
                    } else if (binding.rightGrid.hasFocus() && focusPositions[1] > 10) {
                        binding.rightGrid.setSelectedPosition(focusPositions[1] -= 10);
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    // Jumps forward ten only while the index is below size - 11. With 30
                    // categories, index 18 moves to 28 and index 19 stays.
                    if (binding.leftGrid.hasFocus() && focusPositions[0] < (filteredCategories.size() - 11)) {
                        binding.leftGrid.setSelectedPosition(focusPositions[0] += 10);
                    } else if (binding.rightGrid.hasFocus() && focusPositions[1] < (seriesResult.size()-11)) {
                        binding.rightGrid.setSelectedPosition(focusPositions[1] += 10);
                    }
                    break;
            }
        }
        return false;
    }

    public final void loadData() {
        // Rebuilds the category list without hidden entries, passing 2 through as is, then applies
        // the current filter text.
        allCategories = preferences.withoutHidden(MyApp.seriesCategories, 2);
        filterCategories();
        if (!filteredCategories.isEmpty()) {
            // Starts at index 1 and stops at the first category whose query, with no search text
            // and sort 0, counts at least one series. Index 0 is never chosen here, and if nothing
            // matches, selectedPositions[0] keeps its old value.
            for (int i = 1; i < filteredCategories.size(); i++) {
                final var c = (CategoryModel) filteredCategories.get(i);
                boolean hasSeries = AppPreferences.getInstance(getContext()).getSeriesQuery(c, "", preferences.isM3uMode(), 0).count() > 0;
                if (hasSeries) {
                    selectedPositions[0] = i;
                    break;
                }
            }
        }
        // The DeferredTask goes to the change listener of the async query; the series are not
        // loaded yet when this returns.
        loadSeries(new DeferredTask(4, this));
    }

    public final void filterCategories() {
        // An empty filter reuses the allCategories list itself. Otherwise CategoryFilter collects
        // the matches into a new list.
        filteredCategories = searchTexts[0].equalsIgnoreCase("")
                ? allCategories
                : (List) allCategories.stream()
                .filter(new CategoryFilter(this, 1))
                .collect(Collectors.toList());
        // On the first load the adapter does not exist yet; it gets the list through its
        // constructor instead.
        if (categoryAdapter != null) {
            categoryAdapter.items = filteredCategories;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public final void loadSeries(DeferredTask task) {
        // findAllAsync returns at once with results that fill in later, and RealmCallback is
        // notified when they arrive or change. get throws when filteredCategories has no entry at
        // selectedPositions[0], for example when the list is empty.
        seriesResult = AppPreferences.getInstance(getContext())
                .getSeriesQuery((CategoryModel) filteredCategories.get(selectedPositions[0]),
                        searchTexts[1],
                        preferences.isM3uMode(),
                        preferences.sharedPreferences.getInt("series_order", 1))
                .findAllAsync();
        seriesResult.addChangeListener(new RealmCallback(this, task, 1));
    }
    
    @Override
    public final boolean restoreFocus() {
        var viewId = focusedRow;
        // Nothing to restore when no grid was recorded or its saved index is -1.
        if (viewId == -1 || focusPositions[viewId] == -1) return false;
        int position = focusPositions[viewId];
        View targetView = null;
        switch (viewId) {
            case 0:
                targetView = binding.leftGrid;
                break;
            case 1:
                targetView = binding.rightGrid;
                break;
        }
        View finalTargetView = targetView;
        if (finalTargetView != null) {
            // TaskRunnable receives the grid and the saved position and runs 100 ms later rather
            // than at once. The method returns true whenever a grid was recorded.
            finalTargetView.postDelayed(new TaskRunnable(this, finalTargetView, position, 2), 100);
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only when the number of visible categories changed, for example after categories
        // were hidden or shown elsewhere.
        if (allCategories.size() != preferences.withoutHidden(MyApp.seriesCategories, 2).size()) {
            loadData();
        }

        // Rebinds only the category rows at adapter positions 0 and 2.
        categoryAdapter.notifyItemChanged(0);
        categoryAdapter.notifyItemChanged(2);

        // Undoes the focus blocking from onPause before restoreFocus tries to focus one of the
        // grids.
        binding.rightGrid.setFocusable(true);
        binding.rightGrid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.leftGrid.setFocusable(true);
        binding.leftGrid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        restoreFocus();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Both grids and all their children stop accepting focus until onResume enables it again.
        binding.rightGrid.setFocusable(false);
        binding.rightGrid.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.leftGrid.setFocusable(false);
        binding.leftGrid.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

}
