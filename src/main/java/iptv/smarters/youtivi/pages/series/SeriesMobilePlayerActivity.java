package iptv.smarters.youtivi.pages.series;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.B_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.dialog.ConfirmDialogFragment;
import app.dialog.EpisodeListDialog;

import com.google.gson.Gson;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BasePlayerActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.DateTimeUtils;

public class SeriesMobilePlayerActivity extends BasePlayerActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int REQUEST_CODE = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final B_2 hideControlsRunnable = new B_2(16, this);
    public final B_2 progressRunnable = new B_2(23, this);
    public WordModels wordModels = new WordModels();
    public AppPreferences settings;
    public View controlsLayout, defaultFocusView;
    public SeekBar seekBar;
    public TextView titleText, episodeText, positionText, durationText;
    public ImageButton playPauseButton, exitButton, episodesButton;
    public ConfirmDialogFragment resumeDialog, exitDialog;
    public EpisodeListDialog episodeDialog;
    public List episodes = new ArrayList();
    public String name = "", seasonName = "", streamUrl = "", decoderInfo = "", drmScheme = "", bitrate = "", resolution = "";
    public int seasonPosition, episodeIndex, currentEpisode, retryCount, controlsCountdown;
    public long resumePosition, lastPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_mobile_player);
        settings = AppPreferences.getInstance(this);
        wordModels = LocaleHelper.getWordModels(this);
        playerView = findViewById(R.id.player_view);
        controlsLayout = findViewById(R.id.controls_layout);
        seekBar = findViewById(R.id.seek_bar);
        titleText = findViewById(R.id.title_text);
        episodeText = findViewById(R.id.episode_text);
        positionText = findViewById(R.id.position_text);
        durationText = findViewById(R.id.duration_text);
        playPauseButton = findViewById(R.id.play_pause_button);
        exitButton = findViewById(R.id.exit_button);
        episodesButton = findViewById(R.id.episodes_button);
        defaultFocusView = playPauseButton;
        playPauseButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        episodesButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.pip_button).setOnClickListener(new SeriesMobileControlClickListener(this, 0));
        controlsLayout.setOnClickListener(new SeriesMobileControlClickListener(this, 1));
        playerView.setOnClickListener(new SeriesMobileControlClickListener(this, 2));

        name = getIntent().getStringExtra("name");
        seasonName = getIntent().getStringExtra("season_name");
        seasonPosition = getIntent().getIntExtra("season_pos", 0);
        episodeIndex = getIntent().getIntExtra("episode_pos", 0);
        episodes = new ArrayList(Arrays.asList(new Gson().fromJson(getIntent().getStringExtra("episodes"), EpisodeModel[].class)));
        titleText.setText(name);
        playEpisode(episodeIndex);
    }

    public final String progressKey() {
        return name + seasonName + ((EpisodeModel) episodes.get(episodeIndex)).getTitle();
    }

    public final void playEpisode(int index) {
        episodeIndex = currentEpisode = index;
        EpisodeModel episode = (EpisodeModel) episodes.get(index);
        episodeText.setText(episode.getTitle());
        streamUrl = settings.isM3uMode() ? episode.getUrl() : settings.getServerUrl() + "/series/" + settings.getUsername() + "/" + settings.getPassword() + "/" + episode.getId() + "." + episode.getContainer_extension();
        resumePosition = ((SharedPreferences) settings.preferences).getLong(progressKey() + "_time", 0L);
        if (resumePosition > 0) {
            resumeDialog = ConfirmDialogFragment.newInstance(wordModels.getResume(), wordModels.getResume_plyaback_from_ast_position(), wordModels.getStr_yes(), wordModels.getNo());
            resumeDialog.listener = new SeriesMobilePlayerCallback(this, 0);
            resumeDialog.S(getSupportFragmentManager(), "fragment_resume");
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            startPlayback(0L, streamUrl);
            startHideTimer();
        }
    }

    public final void startPlayback(long time, String url) {
        if (player != null) {
            player.release();
        }
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        player = exoPlayer;
        exoPlayer.addListener(new SeriesMobilePlayerListener(this));
        exoPlayer.addAnalyticsListener(new SeriesMobilePlayerAnalytics(this));
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        if (time > 0) {
            exoPlayer.seekTo(time);
        }
        exoPlayer.setPlayWhenReady(true);
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 1000);
    }

    public final void updateProgress() {
        if (player == null) return;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        positionText.setText(DateTimeUtils.formatTime(position, false, false));
        if (duration > 0) {
            durationText.setText(DateTimeUtils.formatTime(duration, false, false));
            seekBar.setProgress((int) (position * 100 / duration));
        }
        handler.postDelayed(progressRunnable, 1000);
    }

    public final void releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        if (player == null) return;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        lastPosition = position;
        SharedPreferences.Editor editor = ((SharedPreferences) settings.preferences).edit();
        if (position > 120000 && position + 60000 < duration) {
            editor.putLong(progressKey() + "_time", position).putInt(progressKey(), (int) (position * 100 / duration));
        } else {
            editor.putLong(progressKey() + "_time", 0L).putInt(progressKey(), 0);
        }
        editor.apply();
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    public final void stopPlayback() {
        releasePlayer();
    }

    public final long getResumePosition(long position) {
        return Math.max(position, 0L);
    }

    public final void startHideTimer() {
        controlsCountdown = 10;
        handler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable.run();
    }

    @Override
    public void onClick(View view) {
        if (view == exitButton) {
            exitDialog = ConfirmDialogFragment.newInstance(wordModels.getStop_playback(), wordModels.getPlayback_description(), wordModels.getStr_yes(), wordModels.getNo());
            exitDialog.listener = new SeriesMobilePlayerCallback(this, 1);
            exitDialog.S(getSupportFragmentManager(), "fragment_exit");
        } else if (view == episodesButton) {
            episodeDialog = EpisodeListDialog.newInstance(episodes, currentEpisode);
            episodeDialog.episodeCallback = new SeriesMobilePlayerCallback(this, 1);
            episodeDialog.S(getSupportFragmentManager(), "fragment_episodes");
        } else if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
            playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.exo_styled_controls_pause : R.drawable.exo_styled_controls_play);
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

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }
}
