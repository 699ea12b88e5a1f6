package iptv.smarters.youtivi.base;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.dialog.ConfirmDialogFragment;
import app.dialog.DialogDismissListener;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.WordModels;

import utils.DateTimeUtils;

public abstract class ControlsPlayerActivity extends BasePlayerActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideControlsRunnable = newHideTask();
    public final Runnable progressRunnable = this::updateProgress;
    public AppPreferences settings;
    public View controlsLayout;
    public SeekBar seekBar;
    public TextView titleText, positionText, durationText;
    public int retryCount, controlsCountdown;

    public Runnable newHideTask() {
        return this::countDownControls;
    }

    public abstract void showExitDialog();

    public final ConfirmDialogFragment openExitDialog(WordModels words, DialogDismissListener listener) {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(words.getStop_playback(), words.getPlayback_description(), words.getStr_yes(), words.getNo());
        dialog.listener = listener;
        dialog.show(getSupportFragmentManager(), "fragment_exit");
        return dialog;
    }

    public final void findControls() {
        playerView = findViewById(R.id.player_view);
        controlsLayout = findViewById(R.id.controls_layout);
        seekBar = findViewById(R.id.seek_bar);
        titleText = findViewById(R.id.title_text);
        positionText = findViewById(R.id.position_text);
        durationText = findViewById(R.id.duration_text);
    }

    public final void startPlayer(long time, String url, Player.Listener listener, AnalyticsListener analytics) {
        if (player != null) {
            player.release();
        }
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        player = exoPlayer;
        exoPlayer.addListener(listener);
        if (analytics != null) {
            exoPlayer.addAnalyticsListener(analytics);
        }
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

    public void savePosition(long position, long duration) {
    }

    public final void releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        if (player == null) return;
        savePosition(player.getCurrentPosition(), player.getDuration());
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    public final void startHideTimer() {
        controlsCountdown = 10;
        handler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable.run();
    }

    public final void countDownControls() {
        if (controlsCountdown < 1) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            controlsCountdown--;
            handler.postAtTime(hideControlsRunnable, SystemClock.uptimeMillis() + 1000);
        }
    }

    public void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        startHideTimer();
    }

    public void revealControls() {
        showControls();
    }

    public void hideControls() {
        controlsLayout.setVisibility(View.GONE);
    }

    public void seekBackward(int seconds) {
        if (player == null) return;
        player.seekTo(Math.max(0L, player.getCurrentPosition() - seconds * 1000L));
        startHideTimer();
    }

    public void seekForward(int seconds) {
        if (player == null) return;
        player.seekTo(Math.min(player.getDuration() == C.TIME_UNSET ? Long.MAX_VALUE : player.getDuration(), player.getCurrentPosition() + seconds * 1000L));
        startHideTimer();
    }

    public final boolean onControlsKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (controlsLayout.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(hideControlsRunnable);
                hideControls();
            } else {
                showExitDialog();
            }
            return true;
        }
        if (controlsLayout.getVisibility() != View.VISIBLE) {
            revealControls();
            return true;
        }
        startHideTimer();
        return false;
    }
}
