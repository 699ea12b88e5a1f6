package iptv.smarters.youtivi.pages.series;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.PageCallbacks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.binding.screens.ChannelScreenBinding;
import app.lists.CatalogAdapter;
import app.lists.EpisodeAdapter;
import app.player.listeners.ResultCallback;

import com.google.gson.Gson;


import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.RecentSeriesUpdater;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.InfoSerie;
import iptv.smarters.youtivi.models.ResumeSeriesModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

public class SeriesFragment extends BaseFragment {
    public ChannelScreenBinding binding;
    public HostActivity activity;
    public SeriesModel seriesModel;
    public InfoSerie seriesInfo;
    public ArrayList backdropUrls = new ArrayList();
    public String currentBackdrop = "";
    public String name = "";
    public String seriesId = "";
    public String categoryName = "";
    public Handler handler;
    public SeriesScrollRunnable backdropRunnable;
    public SeriesScrollRunnable scrollRunnable;
    public boolean isFavorite = false;
    public int seasonPosition = 0;
    public int episodePosition = 0;
    public CatalogAdapter seasonAdapter;
    public EpisodeAdapter episodeAdapter;

    public static SeriesFragment newInstance(String name, String seriesId, String categoryName, HostActivity activity) {
        SeriesFragment fragment = new SeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("series_id", seriesId);
        bundle.putString("category_name", categoryName);
        fragment.setArguments(bundle);
        fragment.activity = activity;
        return fragment;
    }

    public static Season findSeason(SeriesFragment fragment, ArrayList<Season> seasons, String number) {
        for (Season season : seasons) {
            if (String.valueOf(season.getSeason_number()).equals(number)) {
                return season;
            }
        }
        return new Season(fragment.wordModels.getSeason() + " " + number, Integer.parseInt(number), "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getString("tag", tag);
            name = getArguments().getString("name");
            seriesId = getArguments().getString("series_id");
            categoryName = getArguments().getString("category_name");
        }
        preferences = AppPreferences.getInstance(getContext());
        seriesModel = preferences.realm.where(SeriesModel.class).equalTo("name", name).findFirst();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) return binding.getRoot();
        binding = (ChannelScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_series_details, container, false, null);
        setupViews();
        handler = new Handler(Looper.getMainLooper());
        backdropRunnable = new SeriesScrollRunnable(this, 0);
        scrollRunnable = new SeriesScrollRunnable(this, 1);

        seasonAdapter = new CatalogAdapter(3);
        seasonAdapter.data = getContext();
        seasonAdapter.source = new ArrayList();
        seasonAdapter.selectedPosition = -1;
        seasonAdapter.listener = new SeasonSelectionFunction(this, 0);
        binding.rightGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rightGrid.setAdapter(seasonAdapter);

        episodeAdapter = new EpisodeAdapter();
        episodeAdapter.context = getContext();
        episodeAdapter.focusedPosition = -1;
        episodeAdapter.listener = new SeasonSelectionFunction(this, 1);
        binding.leftGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.leftGrid.setAdapter(episodeAdapter);

        binding.backButton.setOnFocusChangeListener(new ActivityFlagFocusListener(this, 0));
        binding.searchButton.setOnFocusChangeListener(new ActivityFlagFocusListener(this, 1));
        binding.cancelButton.setOnFocusChangeListener(new ActivityFlagFocusListener(this, 2));
        binding.rightGrid.setOnFocusChangeListener(new ActivityFlagFocusListener(this, 3));
        binding.backButton.setOnClickListener(new PageCallbacks(19, this));
        binding.searchButton.setOnClickListener(new PageCallbacks(20, this));
        binding.cancelButton.setOnClickListener(new PageCallbacks(21, this));

        binding.contentSwitcher.showNext();
        ApiClient.create(preferences.getServerUrl()).getSeriesInfo(preferences.getUsername(), preferences.getPassword(), seriesId)
                .enqueue(new SeriesInfoCallback(this, new ResultCallback(2, this)));
        handler.postDelayed(scrollRunnable, 5000L);
        return binding.getRoot();
    }

    @Override
    public final void setupViews() {
        wordModels = LocaleHelper.loadWords(getContext());
        binding.searchButton.setText(wordModels.getPlay());
        binding.nameText.setText(name);
    }

    public final void updateFavoriteIcon() {
        binding.cancelButton.setText(isFavorite ? wordModels.getRemove_favorites() : wordModels.getAdd_to_favorite());
    }

    public final void toggleFavorite() {
        if (seriesModel == null) return;
        isFavorite = !isFavorite;
        preferences.realm.executeTransaction(new PageCallbacks(18, this));
        updateFavoriteIcon();
        getParentFragmentManager().setFragmentResult("series_changed", new Bundle());
    }

    public final void loadSeasons() {
        List seasons = seriesInfo.getSeasons();
        seasonAdapter.source = seasons;
        seasonAdapter.notifyDataSetChanged();
        if (seasons.isEmpty()) return;
        int season = seriesModel != null && seriesModel.getSeason_pos() < seasons.size() ? seriesModel.getSeason_pos() : 0;
        episodePosition = seriesModel != null ? seriesModel.getEpisode_pos() : 0;
        new SeasonSelectionFunction(this, 0).dispatch(seasons.get(season), season, true);
        episodeAdapter.focusedPosition = episodePosition;
        handler.postDelayed(new FocusRequestRunnable(this, 4), 300L);
    }

    public final int stableId(String key) {
        return preferences.sharedPreferences.getInt(key, 0);
    }

    public final void showSeason(Season season, int position) {
        seasonPosition = position;
        seasonAdapter.selectedPosition = position;
        seasonAdapter.notifyDataSetChanged();
        binding.rightGrid.scrollToPosition(position);
        binding.countText.setText(season.getName());
    }

    public final void selectEpisode(int position, EpisodeModel episode) {
        episodePosition = position;
        ResumeSeriesModel resume = new ResumeSeriesModel();
        resume.setName(name);
        resume.setSeason_pos(seasonPosition);
        resume.setEpisode_pos(position);
        preferences.realm.executeTransaction(new RecentSeriesUpdater(resume, 0));
        new ResumeSeriesLoader(this, 0).onComplete();
        Intent intent = new Intent(getContext(), LocaleHelper.isTvDevice(getContext()) ? SeriesPlayerActivity.class : SeriesMobilePlayerActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("season_pos", seasonPosition);
        intent.putExtra("episode_pos", position);
        intent.putExtra("seasons", new Gson().toJson(seriesInfo.getSeasons()));
        startActivity(intent);
    }

    @Override
    public final boolean restoreFocus() {
        handler.post(new FocusRequestRunnable(this, 4));
        return true;
    }

    @Override
    public final boolean handleBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) return handleBackPressed();
        if (seriesInfo == null) return false;
        int seasons = seriesInfo.getSeasons().size();
        int episodes = episodeAdapter.getItemCount();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (binding.rightGrid.hasFocus() && seasonPosition == seasons - 1) {
                    handler.post(new FocusRequestRunnable(this, 0));
                    return true;
                }
                if (binding.leftGrid.hasFocus() && episodePosition == episodes - 1) {
                    handler.post(new FocusRequestRunnable(this, 1));
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (binding.rightGrid.hasFocus() && seasonPosition == 0 && seasons > 1) {
                    handler.post(new FocusRequestRunnable(this, 2));
                    return true;
                }
                if (binding.leftGrid.hasFocus() && episodePosition == 0 && episodes > 1) {
                    handler.post(new FocusRequestRunnable(this, 3));
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (seriesInfo != null && !seriesInfo.getSeasons().isEmpty()) {
            Season season = (Season) seriesInfo.getSeasons().get(seasonPosition);
            new SeasonSelectionFunction(this, 0).dispatch(season, seasonPosition, true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
