package home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.FocusChangeHandler;
import app.home.ItemSelectedHandler;
import app.home.RowsChangeListener;
import app.lists.MultiTypeMediaAdapter;
import app.player.listeners.MovieInfoFragment;

import io.realm.RealmResults;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import utils.DateTimeUtils;

public class HomeFragment extends BaseFragment {
    public MainActivity mainActivity;
    public HostActivity activity;
    public AppPreferences filter;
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
    public void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        if (u != null) {
            tag = u.getString("tag");
        }
        activity = mainActivity;
        filter = loadingDialog;
    }

    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        if (binding != null) return binding.r;
        binding = HomeBinding.inflate(inflater, iptv.smarters.youtivi.R.layout.home_screen, container);
        setupViews();
        loadRows();
        return binding.r;
    }

    public void loadRows() {
        liveResults = filter.backend.where(EPGChannel.class).equalTo("is_recent", true).findAllAsync();
        liveResults.addChangeListener(new RowsChangeListener(this, 0));
        movieResults = filter.backend.where(MovieModel.class).equalTo("is_recent", true).findAllAsync();
        movieResults.addChangeListener(new RowsChangeListener(this, 1));
        seriesResults = filter.backend.where(SeriesModel.class).equalTo("is_recent", true).findAllAsync();
        seriesResults.addChangeListener(new RowsChangeListener(this, 2));
    }

    public final MultiTypeMediaAdapter createRow(androidx.recyclerview.widget.RecyclerView row, int viewType, int kind) {
        MultiTypeMediaAdapter adapter = new MultiTypeMediaAdapter(viewType);
        adapter.context = j();
        adapter.items = new ArrayList();
        adapter.listener = new ItemSelectedHandler(this, kind);
        row.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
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
        MovieInfoFragment movieInfoFragment = MovieInfoFragment.newInstance(movieModel.getName(), movieModel.getStream_id(), filter.useCategoryNames() ? movieModel.getCategory_name() : DateTimeUtils.getMovieCategoryName(movieModel.getCategory_id()), activity);
        FragmentTransaction transaction = l().beginTransaction();
        transaction.replace(iptv.smarters.youtivi.R.id.fragment_container, movieInfoFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        binding.liveRows.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.seriesRows.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.movieRows.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void C() {
        super.C();
        if (binding != null) {
            binding.liveRows.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            binding.seriesRows.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            binding.movieRows.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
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
