package home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.FocusChangeHandler;
import app.home.ItemSelectedHandler;
import app.home.RowsChangeListener;
import app.lists.MultiTypeMediaAdapter;
import app.player.listeners.MovieInfoFragment;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.ContentType;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import utils.DateTimeUtils;

public class HomeFragment extends BaseFragment {
    public MainActivity mainActivity;
    public HomeBinding binding;
    public MultiTypeMediaAdapter liveAdapter;
    public MultiTypeMediaAdapter movieAdapter;
    public MultiTypeMediaAdapter seriesAdapter;
    public RealmResults liveResults;
    public RealmResults movieResults;
    public RealmResults seriesResults;
    public final LinkedHashSet visibleRows = new LinkedHashSet();
    public final int[] focusPositions = {0, 0, 0};
    public int lastFocusedRow = 0;
    public boolean liveLoaded;
    public boolean movieLoaded;
    public boolean seriesLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getParentFragmentManager().setFragmentResultListener("requestKey", this, (key, result) -> reloadRows());
        if (binding != null) return binding.root;
        binding = HomeBinding.inflate(inflater, R.layout.home_screen, container);
        setupViews();
        loadRows();
        return binding.root;
    }

    public void loadRows() {
        boolean m3u = preferences.isM3uMode();
        liveResults = preferences.channelQuery(new CategoryModel("resume_id", "", ContentType.LIVE), "", m3u, 0, false).findAllAsync();
        liveResults.addChangeListener(new RowsChangeListener(this, 0));
        CategoryModel movieCategory = homeCategory(preferences.getVodCategories(), "home_vod_category");
        RealmQuery movies = preferences.realm.where(MovieModel.class);
        if (movieCategory.getId().equals("resume_id")) {
            movies.equalTo("is_recent", true);
        } else if (movieCategory.getId().equals("fav_id")) {
            movies.equalTo("is_favorite", true);
        } else if (!movieCategory.getId().equals("all_id")) {
            movies.equalTo(m3u ? "category_name" : "category_id", m3u ? movieCategory.getName() : movieCategory.getId());
        }
        movieResults = movies.findAllAsync();
        movieResults.addChangeListener(new RowsChangeListener(this, 1));
        CategoryModel seriesCategory = homeCategory(preferences.getSeriesCategories(), "home_series_category");
        seriesResults = preferences.getSeriesQuery(seriesCategory, "", m3u, 0).findAllAsync();
        seriesResults.addChangeListener(new RowsChangeListener(this, 2));
    }

    public final CategoryModel homeCategory(List<CategoryModel> categories, String key) {
        int index = preferences.sharedPreferences.getInt(key + preferences.getKeySuffix(), 1);
        return index < categories.size() ? categories.get(index) : new CategoryModel("all_id", "", null);
    }

    public final void reloadRows() {
        liveResults.removeAllChangeListeners();
        movieResults.removeAllChangeListeners();
        seriesResults.removeAllChangeListeners();
        visibleRows.clear();
        loadRows();
    }

    public final MultiTypeMediaAdapter createRow(RecyclerView row, int viewType, int kind) {
        MultiTypeMediaAdapter adapter = new MultiTypeMediaAdapter(viewType);
        adapter.context = getContext();
        adapter.items = new ArrayList();
        adapter.listener = new ItemSelectedHandler(this, kind);
        row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
        row.setOnFocusChangeListener(new FocusChangeHandler(this, kind));
        return adapter;
    }

    @Override
    public void setupViews() {
        binding.liveTitle.setText(wordModels.getLive_tv());
        binding.movieTitle.setText(wordModels.getHomeVod());
        binding.seriesTitle.setText(wordModels.getHomeSeries());
        liveAdapter = createRow(binding.liveRows, 2, 0);
        movieAdapter = createRow(binding.movieRows, 4, 1);
        seriesAdapter = createRow(binding.seriesRows, 3, 2);
    }

    public static void updateLayout(HomeFragment fragment) {
        if (fragment.liveLoaded && fragment.movieLoaded && fragment.seriesLoaded) {
            fragment.binding.emptyText.setVisibility(fragment.visibleRows.isEmpty() ? View.VISIBLE : View.GONE);
            if (!fragment.visibleRows.isEmpty() && !fragment.mainActivity.menuOpen) {
                ((View) fragment.visibleRows.iterator().next()).requestFocus();
            }
        }
    }

    public final void openMovieDetails(MovieModel movieModel) {
        MovieInfoFragment movieInfoFragment = MovieInfoFragment.newInstance(movieModel.getName(), movieModel.getStream_id(), preferences.isM3uMode() ? movieModel.getCategory_name() : DateTimeUtils.getMovieCategoryName(movieModel.getCategory_id()), mainActivity);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, movieInfoFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        binding.liveRows.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.seriesRows.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.movieRows.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.liveRows.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            binding.seriesRows.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            binding.movieRows.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }

    @Override
    public boolean restoreFocus() {
        RecyclerView row = lastFocusedRow == 0 ? binding.liveRows : lastFocusedRow == 1 ? binding.movieRows : binding.seriesRows;
        RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(focusPositions[lastFocusedRow]);
        return holder != null && holder.itemView.requestFocus();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }
}
