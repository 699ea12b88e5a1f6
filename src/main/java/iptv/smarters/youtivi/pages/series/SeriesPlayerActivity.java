package iptv.smarters.youtivi.pages.series;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.B_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CallbackDispatcher;
import app.dialog.ConfirmDialogFragment;
import app.lists.EpisodeAdapter2;
import app.player.listeners.PlayerKeyListener;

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

public class SeriesPlayerActivity extends BasePlayerActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SeriesPlayerTimerTask hideControlsRunnable = new SeriesPlayerTimerTask(this, 0);
    public final SeriesPlayerTimerTask hideRunnable = hideControlsRunnable;
    public final SeriesPlayerTimerTask hideInfoRunnable = new SeriesPlayerTimerTask(this, 1);
    public final B_2 progressRunnable = new B_2(22, this);
    public WordModels wordModels = new WordModels();
    public AppPreferences settings;
    public View controlsLayout, infoLayout, loadingProgress, loadingOverlay, loadingView, defaultFocusView;
    public SeekBar seekBar;
    public TextView titleText, episodeText, positionText, durationText;
    public ImageButton playPauseButton;
    public RecyclerView episodeList;
    public EpisodeAdapter2 episodeAdapter;
    public ConfirmDialogFragment resumeDialog, exitDialog;
    public List episodes = new ArrayList();
    public String name = "", seasonName = "", streamUrl = "", decoderInfo = "", drmScheme = "", bitrate = "", resolution = "";
    public int seasonPosition, episodeIndex, currentEpisodeIndex, pendingEpisodeIndex, retryCount, controlsCountdown, infoCountdown;
    public long resumePosition, lastPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_player);
        settings = AppPreferences.getInstance(this);
        wordModels = LocaleHelper.getWordModels(this);
        playerView = findViewById(R.id.player_view);
        controlsLayout = findViewById(R.id.controls_layout);
        infoLayout = findViewById(R.id.info_layout);
        loadingProgress = findViewById(R.id.loading_progress);
        loadingOverlay = findViewById(R.id.loading_overlay);
        loadingView = loadingOverlay;
        seekBar = findViewById(R.id.seek_bar);
        titleText = findViewById(R.id.title_text);
        episodeText = findViewById(R.id.episode_text);
        positionText = findViewById(R.id.position_text);
        durationText = findViewById(R.id.duration_text);
        playPauseButton = findViewById(R.id.play_pause_button);
        defaultFocusView = playPauseButton;
        episodeList = findViewById(R.id.episode_list);
        playPauseButton.setOnClickListener(this);
        findViewById(R.id.pip_button).setOnClickListener(new app.dialog.ClickListener(12, this));
        seekBar.setOnKeyListener(new PlayerKeyListener(this, 2));

        name = getIntent().getStringExtra("name");
        seasonName = getIntent().getStringExtra("season_name");
        seasonPosition = getIntent().getIntExtra("season_pos", 0);
        episodeIndex = getIntent().getIntExtra("episode_pos", 0);
        episodes = new ArrayList(Arrays.asList(new Gson().fromJson(getIntent().getStringExtra("episodes"), EpisodeModel[].class)));
        titleText.setText(name);

        episodeAdapter = new EpisodeAdapter2(0);
        episodeAdapter.context = this;
        episodeAdapter.items = episodes;
        episodeAdapter.selectedSeason = seasonPosition;
        episodeAdapter.selectedPosition = episodeIndex;
        episodeAdapter.callback = new CallbackDispatcher(8, this);
        episodeList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        episodeList.setAdapter(episodeAdapter);
        playEpisode(episodeIndex);
    }

    public final String progressKey() {
        return name + seasonName + ((EpisodeModel) episodes.get(episodeIndex)).getTitle();
    }

    public final void playEpisode(int index) {
        episodeIndex = currentEpisodeIndex = pendingEpisodeIndex = index;
        EpisodeModel episode = (EpisodeModel) episodes.get(index);
        episodeText.setText(episode.getTitle());
        episodeAdapter.selectedPosition = index;
        episodeAdapter.notifyDataSetChanged();
        streamUrl = settings.isM3uMode() ? episode.getUrl() : settings.getServerUrl() + "/series/" + settings.getUsername() + "/" + settings.getPassword() + "/" + episode.getId() + "." + episode.getContainer_extension();
        resumePosition = ((SharedPreferences) settings.preferences).getLong(progressKey() + "_time", 0L);
        if (resumePosition > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            resumeDialog = ConfirmDialogFragment.newInstance(wordModels.getResume(), wordModels.getResume_plyaback_from_ast_position(), wordModels.getStr_yes(), wordModels.getNo());
            resumeDialog.listener = new SeriesPlayerCallback(this, 0);
            resumeDialog.S(fragmentManager, "fragment_resume");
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
        loadingProgress.setVisibility(View.VISIBLE);
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        player = exoPlayer;
        exoPlayer.addListener(new SeriesPlayerListener(this));
        exoPlayer.addAnalyticsListener(new SeriesPlayerAnalytics(this));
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

    public final void playNextOrFinish() {
        if (episodeIndex < episodes.size() - 1) {
            playEpisode(episodeIndex + 1);
        } else {
            finish();
        }
    }

    public final long getResumePosition(long position) {
        return Math.max(position, 0L);
    }

    public final void startHideTimer() {
        controlsCountdown = 10;
        handler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable.run();
    }

    public final void showControls(boolean show) {
        episodeList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void refreshEpisode() {
        episodeText.setText(((EpisodeModel) episodes.get(pendingEpisodeIndex)).getTitle());
        infoLayout.setVisibility(View.VISIBLE);
        infoCountdown = 5;
        handler.removeCallbacks(hideInfoRunnable);
        hideInfoRunnable.run();
        startHideTimer();
    }

    public final void seekBackward(int seconds) {
        if (player == null) return;
        player.seekTo(Math.max(0L, player.getCurrentPosition() - seconds * 1000L));
        startHideTimer();
    }

    public final void seekForward(int seconds) {
        if (player == null) return;
        player.seekTo(Math.min(player.getDuration(), player.getCurrentPosition() + seconds * 1000L));
        startHideTimer();
    }

    public final void startPipMode() {
        enterPipMode();
    }

    @Override
    public void onClick(View view) {
        if (player == null) return;
        player.setPlayWhenReady(!player.getPlayWhenReady());
        playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.exo_styled_controls_pause : R.drawable.exo_styled_controls_play);
        startHideTimer();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (controlsLayout.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(hideControlsRunnable);
                    showControls(false);
                    controlsLayout.setVisibility(View.GONE);
                } else {
                    exitDialog = ConfirmDialogFragment.newInstance(wordModels.getStop_playback(), wordModels.getPlayback_description(), wordModels.getStr_yes(), wordModels.getNo());
                    exitDialog.listener = new SeriesPlayerCallback(this, 1);
                    exitDialog.S(getSupportFragmentManager(), "fragment_exit");
                }
                return true;
            }
            if (controlsLayout.getVisibility() != View.VISIBLE) {
                controlsLayout.setVisibility(View.VISIBLE);
                showControls(true);
                defaultFocusView.requestFocus();
                startHideTimer();
                return true;
            }
            startHideTimer();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }
}
