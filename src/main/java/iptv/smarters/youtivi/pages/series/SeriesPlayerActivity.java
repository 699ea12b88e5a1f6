package iptv.smarters.youtivi.pages.series;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CallbackDispatcher;
import app.dialog.DialogDismissListener;
import app.lists.PlayerEpisodeAdapter;
import app.player.listeners.PlayerKeyListener;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.EpisodeModel;

public class SeriesPlayerActivity extends SeriesPlayerBase {
    public final SeriesPlayerTimerTask hideInfoRunnable = new SeriesPlayerTimerTask(this, 1);
    public View infoLayout, loadingProgress, loadingOverlay;
    public RecyclerView episodeList;
    public PlayerEpisodeAdapter episodeAdapter;
    public int currentEpisodeIndex, pendingEpisodeIndex, infoCountdown;

    @Override
    public Runnable newHideTask() {
        return new SeriesPlayerTimerTask(this, 0);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_series_player;
    }

    @Override
    public void bindViews() {
        infoLayout = findViewById(R.id.info_layout);
        loadingProgress = findViewById(R.id.loading_progress);
        loadingOverlay = findViewById(R.id.loading_overlay);
        episodeList = findViewById(R.id.episode_list);
        findViewById(R.id.pip_button).setOnClickListener(new app.dialog.ClickListener(12, this));
        seekBar.setOnKeyListener(new PlayerKeyListener(this, 2));
        episodeAdapter = new PlayerEpisodeAdapter(0);
        episodeAdapter.context = this;
        episodeAdapter.items = episodes;
        episodeAdapter.selectedSeason = seasonPosition;
        episodeAdapter.selectedPosition = episodeIndex;
        episodeAdapter.callback = new CallbackDispatcher(8, this);
        episodeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        episodeList.setAdapter(episodeAdapter);
    }

    @Override
    public void selectEpisode(int index) {
        currentEpisodeIndex = pendingEpisodeIndex = index;
        episodeAdapter.items = episodes;
        episodeAdapter.selectedSeason = seasonPosition;
        episodeAdapter.selectedPosition = index;
        episodeAdapter.notifyDataSetChanged();
    }

    @Override
    public DialogDismissListener dialogCallback(int action) {
        return new SeriesPlayerCallback(this, action);
    }

    @Override
    public void startPlayback(long time, String url) {
        loadingProgress.setVisibility(View.VISIBLE);
        startPlayer(time, url, new SeriesPlayerListener(this), new SeriesPlayerAnalytics(this));
    }

    public final void playNextOrFinish() {
        if (episodeIndex < episodes.size() - 1) {
            playEpisode(episodeIndex + 1);
        } else if (!playNextSeason()) {
            finish();
        }
    }

    public final void showControls(boolean show) {
        episodeList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideControls() {
        showControls(false);
        controlsLayout.setVisibility(View.GONE);
    }

    @Override
    public void revealControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        showControls(true);
        defaultFocusView.requestFocus();
        startHideTimer();
    }

    public final void refreshEpisode() {
        episodeText.setText(((EpisodeModel) episodes.get(pendingEpisodeIndex)).getTitle());
        infoLayout.setVisibility(View.VISIBLE);
        infoCountdown = 5;
        handler.removeCallbacks(hideInfoRunnable);
        hideInfoRunnable.run();
        startHideTimer();
    }

    public final void startPipMode() {
        enterPipMode();
    }

    @Override
    public void onClick(View view) {
        if (player == null) return;
        togglePlayPause();
        startHideTimer();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return onControlsKey(event) || super.dispatchKeyEvent(event);
    }
}
