package iptv.smarters.youtivi.pages.series;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import app.dialog.DialogDismissListener;
import app.dialog.EpisodeListDialog;

import iptv.smarters.youtivi.R;

public class SeriesMobilePlayerActivity extends SeriesPlayerBase implements SeekBar.OnSeekBarChangeListener {
    public ImageButton exitButton, episodesButton;
    public EpisodeListDialog episodeDialog;
    public int currentEpisode;

    @Override
    public int layoutId() {
        return R.layout.activity_series_mobile_player;
    }

    @Override
    public void bindViews() {
        exitButton = findViewById(R.id.exit_button);
        episodesButton = findViewById(R.id.episodes_button);
        exitButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.pip_button).setOnClickListener(new SeriesMobileControlClickListener(this, 0));
        controlsLayout.setOnClickListener(new SeriesMobileControlClickListener(this, 1));
        playerView.setOnClickListener(new SeriesMobileControlClickListener(this, 2));
    }

    @Override
    public void selectEpisode(int index) {
        currentEpisode = index;
    }

    @Override
    public DialogDismissListener dialogCallback(int action) {
        return new SeriesMobilePlayerCallback(this, action);
    }

    @Override
    public void startPlayback(long time, String url) {
        startPlayer(time, url, new SeriesMobilePlayerListener(this), new SeriesMobilePlayerAnalytics(this));
    }

    @Override
    public void onClick(View view) {
        if (view == exitButton) {
            showExitDialog();
        } else if (view == episodesButton) {
            episodeDialog = EpisodeListDialog.newInstance(episodes, currentEpisode);
            episodeDialog.episodeCallback = new SeriesMobilePlayerCallback(this, 1);
            episodeDialog.show(getSupportFragmentManager(), "fragment_episodes");
        } else if (player != null) {
            togglePlayPause();
        }
        startHideTimer();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && player != null && player.getDuration() > 0) {
            player.seekTo(player.getDuration() * progress / 100);
            startHideTimer();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
