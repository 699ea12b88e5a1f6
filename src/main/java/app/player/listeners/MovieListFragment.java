package app.player.listeners;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiCallback;
import app.binding.screens.SearchScreenBinding;
import app.callbacks.ChannelsCallback;
import app.dialog.CallbackDispatcher;
import app.lists.CategoryAdapter;
import app.lists.ContentListAdapter;
import app.lists.RealmListAdapter;
import app.live.DeferredTask;
import lists.SortOptionsAdapter;

import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import utils.DateTimeUtils;

public class MovieListFragment extends BaseFragment {
    public final FocusHelper focusHelper = new FocusHelper();
    public SearchScreenBinding binding;
    public MainActivity mainActivity;
    public HostActivity activity;
    public RealmListAdapter movieAdapter;
    public CategoryAdapter categoryAdapter;
    public RealmResults movieResults;
    public List allCategories = new ArrayList();
    public List categories = new ArrayList();
    public final int[] focusPositions = {0, 0};
    public final int[] selectedPositions = {0, -1};
    public final String[] searchTexts = {"", ""};
    public int focusedRow = -1, columns = 5;

    public static final class FocusHelper {
        public boolean locked;
    }

    public static void openMovie(MovieListFragment movieList, MovieModel movie) {
        MovieInfoFragment fragment = MovieInfoFragment.newInstance(movie.getName(), movie.getStream_id(), movieList.preferences.isM3uMode() ? movie.getCategory_name() : DateTimeUtils.getMovieCategoryName(movie.getCategory_id()), movieList.activity);
        FragmentTransaction transaction = movieList.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mainActivity;
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) return binding.getRoot();
        binding = (SearchScreenBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_movies, container, false, null);
        setupViews();
        boolean grid = preferences.sharedPreferences.getBoolean("is_grid", false);
        columns = grid ? 5 : 1;
        if (LocaleHelper.isTvDevice(getContext())) {
            binding.leftGrid.setNumColumns(1);
            binding.leftGrid.setLoop(false);
            binding.rightGrid.setNumColumns(columns);
            binding.rightGrid.setLoop(false);
        } else {
            binding.leftGrid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.rightGrid.setLayoutManager(new GridLayoutManager(getContext(), columns));
        }
        resetCategories();
        for (int i = 1; i < categories.size(); i++) {
            if (AppPreferences.getInstance(getContext()).getMovieQuery((CategoryModel) categories.get(i), "", preferences.isM3uMode(), 0).count() > 0) {
                selectedPositions[0] = i;
                break;
            }
        }

        categoryAdapter = new CategoryAdapter(getContext(), categories, selectedPositions[0], preferences.isM3uMode(), false, new CallbackDispatcher(3, this));
        binding.leftGrid.setAdapter(categoryAdapter);
        binding.leftGrid.requestFocus();
        ContentListAdapter adapter = new ContentListAdapter(null, grid ? 1 : 2);
        adapter.context = getContext();
        adapter.host = new ApiCallback(15, this);
        movieAdapter = adapter;
        binding.rightGrid.setAdapter(adapter);
        loadMovies(new DeferredTask(1, this));

        binding.sortSpinner.setAdapter(new SortOptionsAdapter(getContext(), LocaleHelper.getSortOptions(wordModels)));
        binding.sortSpinner.setSelection(preferences.sharedPreferences.getInt("vod_order", 1));
        binding.sortSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));

        binding.filterInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        binding.filterInput.addTextChangedListener(new MovieSearchWatcher(this, 0));
        binding.searchInput.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        binding.searchInput.addTextChangedListener(new MovieSearchWatcher(this, 1));
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        wordModels = LocaleHelper.loadWords(getContext());
        binding.emptyText.setText(wordModels.getMovies());
        binding.filterInput.setHint(wordModels.getStr_search_category());
        binding.searchInput.setHint(wordModels.getSearch());
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (binding.leftGrid.hasFocus() && focusPositions[0] == 0) {
                    return binding.filterInput.requestFocus();
                }
                if (binding.rightGrid.hasFocus() && focusPositions[1] < columns) {
                    return binding.searchInput.requestFocus();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (binding.sortSpinner.hasFocus() || binding.searchInput.hasFocus()) {
                    return binding.rightGrid.requestFocus();
                } else if (binding.filterInput.hasFocus()) {
                    return binding.leftGrid.requestFocus();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (binding.rightGrid.hasFocus() && focusPositions[1] % columns == 0) {
                    return binding.leftGrid.requestFocus();
                } else if (binding.sortSpinner.hasFocus()) {
                    return binding.searchInput.requestFocus();
                } else if (binding.searchInput.hasFocus()) {
                    return binding.filterInput.requestFocus();
                } else if (binding.filterInput.hasFocus()) {
                    mainActivity.pendingFragmentSwap = focusHelper.locked;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (binding.leftGrid.hasFocus()) {
                    return (movieAdapter.getItemCount() > 0 ? binding.rightGrid : binding.sortSpinner).requestFocus();
                } else if (binding.searchInput.hasFocus()) {
                    return binding.sortSpinner.requestFocus();
                }
                break;
        }
        return false;
    }

    public final void resetCategories() {
        Object selected = categories.isEmpty() ? null : categories.get(selectedPositions[0]);
        allCategories = preferences.withoutHidden(MyApp.vodCategories, 1);
        categories = searchTexts[0].isEmpty() ? allCategories : (List) allCategories.stream().filter(new CategoryFilter(this, 0).or(category -> category == selected)).collect(Collectors.toList());
        selectedPositions[0] = Math.max(0, categories.indexOf(selected));
        if (categoryAdapter != null) {
            categoryAdapter.items = categories;
            categoryAdapter.selectedPosition = selectedPositions[0];
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public final void loadMovies(ChannelsCallback callback) {
        movieResults = AppPreferences.getInstance(getContext())
                .getMovieQuery((CategoryModel) categories.get(selectedPositions[0]), searchTexts[1], preferences.isM3uMode(),
                        preferences.sharedPreferences.getInt("vod_order", 1))
                .findAllAsync();
        movieResults.addChangeListener(new RealmCallback(this, callback, 0));
    }

    public final void applySortOrder() {
        loadMovies(new DeferredTask(1, this));
    }

    public final void refreshList() {
        categoryAdapter.selectedPosition = selectedPositions[0];
        categoryAdapter.notifyDataSetChanged();
        loadMovies(new DeferredTask(1, this));
    }

    public final void showPlayerMissing(int player) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wordModels.getInstall_external_player());
        builder.setMessage(wordModels.getWant_external_player());
        builder.setCancelable(false);
        builder.setPositiveButton(wordModels.getOk(), new InstallPlayerClickListener(this, player, 0));
        builder.setNegativeButton(wordModels.getCancel(), new DialogCancelListener(0));
        builder.create().show();
    }

    @Override
    public final boolean restoreFocus() {
        if (focusedRow == -1) return false;
        View target = focusedRow == 0 ? binding.leftGrid : binding.rightGrid;
        target.postDelayed(new TaskRunnable(this, target, focusPositions[focusedRow], 0), 100);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (allCategories.size() != MyApp.vodCategories.size()) {
            resetCategories();
        }
        loadMovies(null);
        binding.rightGrid.setFocusable(true);
        binding.rightGrid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.leftGrid.setFocusable(true);
        binding.leftGrid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        restoreFocus();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.rightGrid.setFocusable(false);
        binding.rightGrid.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.leftGrid.setFocusable(false);
        binding.leftGrid.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
}
