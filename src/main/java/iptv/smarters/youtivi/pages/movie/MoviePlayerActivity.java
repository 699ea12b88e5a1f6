package iptv.smarters.youtivi.pages.movie;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;

import app.dialog.ClickListener;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ResolutionDialogFragment;
import app.live.ResumeDialogListener;
import app.player.listeners.PlayerControlListener;
import app.player.listeners.PlayerEventListener;
import app.player.listeners.PlayerHideRunnable;
import app.player.listeners.PlayerInfoListener;
import app.player.listeners.PlayerKeyListener;
import app.player.listeners.PlayerSettingsListener;
import app.utils.PlayerFactory;
import utils.DateTimeUtils;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.ControlsPlayerActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.WordModels;


public class MoviePlayerActivity extends ControlsPlayerActivity implements View.OnClickListener {
    public PlayerHideRunnable hideAspectLabelTask = new PlayerHideRunnable(this, 1);
    public WordModels words = new WordModels();
    public MovieModel movie;
    public ConfirmDialogFragment exitDialog;
    public AspectRatioFrameLayout aspectRatioLayout;
    public View progressBar;
    public ImageButton playButton, rewindButton, forwardButton, aspectButton, pipButton;
    public TextView loadingText, aspectRatioLabel;
    public String streamUrl = "", name = "", tmdbId = "", streamId = "", categoryName = "";
    public String resolution = "", bitrate = "", drmScheme = "", decoderName = "";
    public int aspectLabelCountdown = 0, aspectRatioIndex = 0;

    @Override
    public Runnable newHideTask() {
        return new PlayerHideRunnable(this, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_movie_player);
        DateTimeUtils.setupActivity(this);
        settings = new AppPreferences(this, 0);
        words = LocaleHelper.loadWords(this);

        playerView = findViewById(R.id.player_view);
        aspectRatioLayout = findViewById(R.id.aspect_ratio_layout);
        controlsLayout = findViewById(R.id.controls_layout);
        root = controlsLayout;
        progressBar = findViewById(R.id.loading_progress);
        loadingText = findViewById(R.id.loading_text);
        aspectRatioLabel = findViewById(R.id.aspect_ratio_label);
        titleText = findViewById(R.id.title);
        positionText = findViewById(R.id.exo_position);
        durationText = findViewById(R.id.exo_duration);
        seekBar = findViewById(R.id.progress_bar);
        playButton = findViewById(R.id.exo_play_pause);
        rewindButton = findViewById(R.id.exo_rew);
        forwardButton = findViewById(R.id.exo_ffwd);
        aspectButton = findViewById(R.id.exo_resize);
        pipButton = findViewById(R.id.exo_pip);

        seekBar.setMax(100);
        seekBar.setOnKeyListener(new PlayerKeyListener(this, 0));
        playButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        aspectButton.setOnClickListener(this);
        pipButton.setOnClickListener(new ClickListener(8, this));

        name = getIntent().getStringExtra("name");
        streamId = getIntent().getStringExtra("stream_id");
        tmdbId = getIntent().getStringExtra("tmdb_id");
        categoryName = getIntent().getStringExtra("category_name");
        if (settings.isM3uMode() || streamId == null || streamId.isEmpty()) {
            movie = AppPreferences.getInstance(this).getMovieByName(name);
        } else {
            movie = AppPreferences.getInstance(this).getMovieByStreamId(streamId);
        }
        titleText.setText(name);
        if (settings.isM3uMode()) {
            streamUrl = movie.getUrl();
        } else {
            streamUrl = LocaleHelper.buildStreamUrl(settings.getServerUrl(), settings.getUsername(), settings.getPassword(), movie.getStream_id(), movie.getExtension());
        }
        controlsLayout.setVisibility(View.VISIBLE);
        playButton.requestFocus();
        if (movie.getTime() != 0) {
            ConfirmDialogFragment resumeDialog = ConfirmDialogFragment.newInstance(words.getResume(), words.getResume_plyaback_from_ast_position(), words.getStr_yes(), words.getNo());
            resumeDialog.listener = new ResumeDialogListener(this, streamUrl, 23, false);
            resumeDialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            startPlayback(0, streamUrl);
            scheduleHideControls();
        }
    }

    public final void startPlayback(long time, String url) {
        if (player != null) {
            player.release();
        }
        streamUrl = url;
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(name).build())
                .setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url))))
                .build();
        DefaultDrmSessionManagerProvider drmSessionProvider = new DefaultDrmSessionManagerProvider();
        drmSessionProvider.setDrmHttpDataSourceFactory(PlayerFactory.httpDataSourceFactory(this, settings.getUserAgent()));
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
        mediaSourceFactory.setDataSourceFactory(PlayerFactory.dataSourceFactory(this, settings.getUserAgent()));
        mediaSourceFactory.setDrmSessionManagerProvider(drmSessionProvider);
        player = new ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).setRenderersFactory(PlayerFactory.renderersFactory(this, true)).build();
        player.addListener(new PlayerEventListener(this));
        player.addAnalyticsListener(new PlayerInfoListener(this));
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        player.setMediaItem(mediaItem);
        player.prepare();
        if (time > 0) {
            player.seekTo(time);
        }
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
    }

    @Override
    public final void savePosition(long position, long duration) {
        if (position > 120000 && position + 60000 < duration) {
            AppPreferences.getInstance(this).saveResumePosition(movie.getStream_id(), tmdbId, true, position, (int) (position * 100 / duration), new PlayerSettingsListener(this, 0));
        } else {
            AppPreferences.getInstance(this).saveResumePosition(movie.getStream_id(), tmdbId, false, 0, 0, new PlayerSettingsListener(this, 1));
        }
    }

    public final void scheduleHideControls() {
        startHideTimer();
    }

    @Override
    public final void showControls() {
        if (controlsLayout.getVisibility() != View.VISIBLE) {
            controlsLayout.setVisibility(View.VISIBLE);
            playButton.requestFocus();
        }
        scheduleHideControls();
    }

    @Override
    public final void seekForward(int seconds) {
        if (player != null) {
            long duration = player.getDuration();
            player.seekTo(Math.min(player.getCurrentPosition() + seconds * 1000L, Math.max(duration - 1000L, 0L)));
        }
        showControls();
    }

    @Override
    public final void seekBackward(int seconds) {
        if (player != null) {
            player.seekTo(Math.max(player.getCurrentPosition() - seconds * 1000L, 0L));
        }
        showControls();
    }

    public final void startPipMode() {
        enterPipMode();
    }

    public final void showAspectRatioDialog() {
        ResolutionDialogFragment.showAspectRatios(getSupportFragmentManager(), this, words, aspectRatioIndex, new PlayerSettingsListener(this, 0));
    }

    @Override
    public final void showExitDialog() {
        if (getSupportFragmentManager().findFragmentByTag("fragment_exit") != null) {
            return;
        }
        exitDialog = openExitDialog(words, new PlayerControlListener(this, 0));
    }

    @Override
    public void onClick(View view) {
        if (view == playButton) {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                playButton.setImageResource(player.getPlayWhenReady() ? R.drawable.exo_styled_controls_pause : R.drawable.exo_styled_controls_play);
            }
            scheduleHideControls();
        } else if (view == rewindButton) {
            seekBackward(10);
        } else if (view == forwardButton) {
            seekForward(10);
        } else if (view == aspectButton) {
            showAspectRatioDialog();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return onControlsKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.onPause();
        }
        releasePlayer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (stoppedPosition >= 0) {
            startPlayback(stoppedPosition, streamUrl);
        }
    }
}
