package iptv.smarters.youtivi.pages.catchup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.B_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.dialog.ClickListener;
import app.dialog.ConfirmDialogFragment;
import app.player.listeners.PlayerKeyListener;

import com.google.gson.Gson;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BasePlayerActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.WordModels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import utils.DateTimeUtils;

public class CatchUpPlayerActivity extends BasePlayerActivity {
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Handler controlsHandler = uiHandler;
    public final B_2 hideControlsTask = new B_2(17, this);
    public final B_2 hideControlsRunnable = hideControlsTask;
    public final B_2 progressRunnable = new B_2(24, this);
    public WordModels wordModels = new WordModels();
    public AppPreferences settings;
    public View controlsPanel, controlsView, progressView, messageView;
    public SeekBar seekBar;
    public TextView titleText, positionText, durationText;
    public ConfirmDialogFragment playerHelper;
    public List episodes = new ArrayList();
    public String streamId = "", currentStream = "";
    public int currentIndex, retryCount, controlsCountdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_player);
        settings = AppPreferences.getInstance(this);
        wordModels = LocaleHelper.getWordModels(this);
        playerView = findViewById(R.id.player_view);
        controlsPanel = controlsView = findViewById(R.id.controls_layout);
        progressView = findViewById(R.id.loading_progress);
        messageView = findViewById(R.id.loading_overlay);
        seekBar = findViewById(R.id.seek_bar);
        titleText = findViewById(R.id.title_text);
        positionText = findViewById(R.id.position_text);
        durationText = findViewById(R.id.duration_text);
        seekBar.setOnKeyListener(new PlayerKeyListener(this, 1));
        playerView.setOnClickListener(new ClickListener(11, this));

        streamId = getIntent().getStringExtra("stream_id");
        currentIndex = getIntent().getIntExtra("position", 0);
        episodes = new ArrayList(Arrays.asList(new Gson().fromJson(getIntent().getStringExtra("epg_model"), CatchUpEpg[].class)));
        playEpisode(currentIndex);
    }

    public final void playEpisode(int index) {
        currentIndex = index;
        CatchUpEpg epg = (CatchUpEpg) episodes.get(index);
        titleText.setText(DateTimeUtils.formatText(epg.getTitle()));
        String start = new SimpleDateFormat("yyyy-MM-dd:HH-mm").format(new Date(epg.getStart_timestamp() * 1000L));
        long minutes = (epg.getStop_timestamp() - epg.getStart_timestamp()) / 60;
        currentStream = settings.getServerUrl() + "/timeshift/" + settings.getUsername() + "/" + settings.getPassword() + "/" + minutes + "/" + start + "/" + streamId + ".ts";
        releasePlayer();
        startPlayback(currentStream);
        showControls();
    }

    public final void startPlayback(String url) {
        if (player != null) {
            player.release();
        }
        progressView.setVisibility(View.VISIBLE);
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        player = exoPlayer;
        exoPlayer.addListener(new CatchUpPlayerListener(this));
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        uiHandler.removeCallbacks(progressRunnable);
        uiHandler.postDelayed(progressRunnable, 1000);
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
        uiHandler.postDelayed(progressRunnable, 1000);
    }

    public final void releasePlayer() {
        uiHandler.removeCallbacks(progressRunnable);
        if (player == null) return;
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    public final void scheduleControlsHide() {
        controlsCountdown = 10;
        uiHandler.removeCallbacks(hideControlsTask);
        hideControlsTask.run();
    }

    public final void showControls() {
        controlsView.setVisibility(View.VISIBLE);
        scheduleControlsHide();
    }

    public final void seekBackward(int seconds) {
        if (player == null) return;
        player.seekTo(Math.max(0L, player.getCurrentPosition() - seconds * 1000L));
        scheduleControlsHide();
    }

    public final void seekForward(int seconds) {
        if (player == null) return;
        player.seekTo(Math.min(player.getDuration(), player.getCurrentPosition() + seconds * 1000L));
        scheduleControlsHide();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (controlsView.getVisibility() == View.VISIBLE) {
                    uiHandler.removeCallbacks(hideControlsTask);
                    controlsView.setVisibility(View.GONE);
                } else {
                    playerHelper = ConfirmDialogFragment.newInstance(wordModels.getStop_playback(), wordModels.getPlayback_description(), wordModels.getStr_yes(), wordModels.getNo());
                    playerHelper.listener = new CatchUpDialogListener(this, 1);
                    playerHelper.S(getSupportFragmentManager(), "fragment_exit");
                }
                return true;
            }
            if (controlsView.getVisibility() != View.VISIBLE) {
                showControls();
                seekBar.requestFocus();
                return true;
            }
            scheduleControlsHide();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }
}
