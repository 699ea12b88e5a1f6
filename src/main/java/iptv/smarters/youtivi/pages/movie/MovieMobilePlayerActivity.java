/*
 * Plays a single movie full screen on a phone. onCreate reads the movie from the intent and stored
 * preferences and builds its stream URL. If a saved position exists it first asks whether to
 * resume; otherwise it starts an ExoPlayer at once. startPlayback builds that player, and
 * releasePlayer, called from every onStop, saves or clears the resume point before tearing the
 * player down. Button taps and seek-bar drags drive seeking, volume, screen brightness, favorites
 * and dialogs. Audio and embedded subtitle tracks become selection overrides; when a stream has no
 * embedded subtitles, external ones are searched by tmdb_id and shown in a separate subtitle view.
 */
package iptv.smarters.youtivi.pages.movie;

import fragments.FragmentTransactions;

import subtitles.SubtitleSearchListener;
import subtitles.SubtitleDownloadListener;

import runnables.FocusRunnable;

import app.utils.PlayerFactory;
import utils.DateTimeUtils;

import timers.CountdownRunnable;

import app.dialog.InfoDialogFragment;
import app.dialog.TrackSelectFragment;
import app.dialog.ConfirmDialogFragment;

import app.live.ResumeDialogListener;

import app.player.listeners.FavoriteActionListener;
import app.player.listeners.MobilePlayerClickListener;
import app.player.listeners.MobilePlayerDialogListener;
import app.player.listeners.MobilePlayerEventListener;
import app.player.listeners.PlayerAnalyticsListener;

import selection.TrackSelectionCallback;

import callbacks.SubtitlePickListener;

import androidx.media3.ui.CaptionStyleCompat;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.OptIn;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.gson.Gson;
import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.ApiConfig;
import iptv.smarters.youtivi.base.BasePlayerActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SubtitleLinkModel;
import iptv.smarters.youtivi.models.SubtitleModel;
import iptv.smarters.youtivi.models.TrackInfoObj;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;


import org.json.JSONObject;

import iptv.smarters.youtivi.base.helper.ActionCallback;

/**
 * Acts as its own click and seek-bar listener and as the receiver of subtitle search and subtitle
 * link results. player, playerView, root, subtitleView, contentFrame and stoppedPosition are not
 * declared here, so they come from BasePlayerActivity or above.
 */
public class MovieMobilePlayerActivity extends BasePlayerActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SubtitleSearchListener, SubtitleDownloadListener {

    public InfoDialogFragment infoFragment;

    public ImageButton rewindButton, playPauseButton, forwardButton, infoButton, subtitleButton, audioButton, resizeButton, exitButton, favoriteButton;
    public SeekBar progressBar, volumeBar, brightnessBar;

    public final Handler handler = new Handler();
    public AudioManager audioManager;

    public TextView currentTimeTv, durationTv, titleTv;
    public CountdownRunnable hideRunnable;
    /**
     * Set to 10 each time resetSeekCounter restarts the auto-hide countdown.
     */
    public int seekCountdown;
    /**
     * url is fixed in onCreate and reused by onRestart to rebuild the player after a stop.
     */
    public String url = "", name = "", category_name = "", tmdb_id = "", stream_id = "";
    /**
     * Saved resume position in milliseconds, taken from the stored movie; a nonzero value makes
     * onCreate show the resume dialog instead of starting playback.
     */
    public long time = 0;
    public int focusTicks = 0;
    public AppPreferences settings;
    public MovieModel movie;
    public String resolution = "1920x1080";
    /**
     * Reposted with a 100 ms delay after every start and seek, and removed while the user drags
     * the progress bar so it does not overwrite the dragged position.
     */
    public final FocusRunnable progressUpdateRunnable = new FocusRunnable(5, this);
    public View controls_root;

    public ConfirmDialogFragment resumeFragment, exitFragmentDialog;
    /**
     * Ensures the system write-settings screen is opened at most once per activity instance, even
     * though onProgressChanged fires many times during a single brightness drag.
     */
    public boolean writeSettingsRequested = false;

    public String description;
    public boolean is_fav = false;

    public String decoderName = "", drmScheme = "", bitrate = "";

    public WordModels words = new WordModels();

    /**
     * Index of the current choice in each picker, passed as the preselected row; index 0 is the
     * leading "default" entry that buildTrackList and showSubtitleTracks insert.
     */
    public int selectedSub = 0;
    public int selectedAudio = 0;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Grows by 10 on each rewind or forward tap and is reset to 0 right after the seek, so every
     * tap moves exactly 10 seconds.
     */
    public int seekSeconds = 0;
    public int initialVolume;
    public int skipCount = 0;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        // Favorites are keyed by movie name; the listener codes 0 and 1 tell
        // FavoriteActionListener whether the call was a removal or an addition.
        if (view.getId() == R.id.exo_movie_add_fav) {

            // Adult categories can't be added to favorites
            if (AdultIds.isAdultName(category_name)) {
                Toast.makeText(this, words.getCant_add_this_movie(), Toast.LENGTH_SHORT).show();

            } else {
                // The tint is changed before the preference write, so the button reflects the new
                // state immediately, whatever the listener reports later.
                if (is_fav) {
                    is_fav = false;
                    favoriteButton.setColorFilter(getResources().getColor(R.color.iconColor));
                    AppPreferences.getInstance(MovieMobilePlayerActivity.this).setFavorite(movie.getName(), false, new FavoriteActionListener(this, 0));

                } else {
                    is_fav = true;
                    favoriteButton.setColorFilter(getResources().getColor(R.color.colorAccent));
                    AppPreferences.getInstance(MovieMobilePlayerActivity.this).setFavorite(movie.getName(), true, new FavoriteActionListener(this, 1));
                }
            }

        } else if (view.getId() == R.id.exo_rew) {
            // The old hide countdown is cancelled before resetSeekCounter creates a new one, so
            // only one countdown hides the controls after a seek.
            handler.removeCallbacks(hideRunnable);
            resetSeekCounter();
            if (player != null) {
                long currentPosition = player.getCurrentPosition();
                seekSeconds += 10; // Increasing seek amount

                // Clamps at the start: at 6 s with a 10 s step, seeks to 1 ms instead of a
                // negative position.
                if (currentPosition < seekSeconds * 1000) {
                    player.seekTo(1);
                } else {
                    player.seekTo(currentPosition - seekSeconds * 1000);
                }

                // Runs on every path, so the next tap again steps 10 seconds instead of 20.
                seekSeconds = 0;
                handler.removeCallbacks(progressUpdateRunnable);
                handler.postDelayed(progressUpdateRunnable, 100);
            }
        } else if (view.getId() == R.id.exo_ffwd) {
            handler.removeCallbacks(hideRunnable);
            resetSeekCounter();
            if (player != null) {
                long currentPosition = player.getCurrentPosition();
                long duration = player.getDuration();
                seekSeconds += 10; // Increasing seek amount

                // Clamps near the end: with 7 s left, seeks to 10 ms before the duration rather
                // than past it.
                if (duration - currentPosition < seekSeconds * 1000) {
                    player.seekTo(duration - 10);
                } else {
                    player.seekTo(currentPosition + seekSeconds * 1000);
                }

                seekSeconds = 0;
                handler.removeCallbacks(progressUpdateRunnable);
                handler.postDelayed(progressUpdateRunnable, 100);
            }

        } else if (view.getId() == R.id.exo_play_pause) {
            if (player != null) {
                // playWhenReady, not the actual playing state, decides the toggle, so a buffering
                // player counts as playing.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    playPauseButton.setImageResource(R.drawable.exo_styled_controls_play);
                } else {
                    player.setPlayWhenReady(true);
                    playPauseButton.setImageResource(R.drawable.exo_styled_controls_pause);
                }
            }


        } else if (view.getId() == R.id.exo_audio) {
            // The list always starts with the "default" placeholder, so a size above 1 means the
            // stream has at least one real audio track.
            ArrayList<TrackInfoObj> audioTracks = buildTrackList(C.TRACK_TYPE_AUDIO);
            if (audioTracks.size() > 1) {
                showTrackSelection(audioTracks, false);
            } else {
                Toast.makeText(getApplicationContext(), words.getNo_audio(), Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.exo_cc_movie) {
            // With no embedded text track, the button instead searches for external subtitles by
            // tmdb_id; the JSON result reaches onSubtitlesLoaded through this activity as
            // listener.
            ArrayList<TrackInfoObj> subTracks = buildTrackList(C.TRACK_TYPE_TEXT);
            if (subTracks.size() > 1) {
                showTrackSelection(subTracks, true);
            } else {
                if (tmdb_id != null && !tmdb_id.isEmpty()) {

                    ActionCallback actionCallback = new ActionCallback(7, false);
                    String tmdb = tmdb_id;
                    String language = ApiConfig.subtitleLanguage;
                    // The search URL comes from a panel setting with ApiConfig.subtitleSearchUrl
                    // as fallback, and tmdb_id is appended directly to it.
                    actionCallback.request(_PanelURL.setting("subtitle_search_url", ApiConfig.subtitleSearchUrl) + tmdb, language);
                    actionCallback.listener = this;
                } else {
                    // Without a tmdb_id an external search is impossible, so only an error toast
                    // is shown.
                    FragmentTransactions.showErrorToast(words, getApplicationContext(), 1);
                }

            }

        } else if (view.getId() == R.id.exo_resize) {
            // Toggles between FILL and FIT only while playWhenReady is set; taps while paused are
            // ignored.
            if (player != null && player.getPlayWhenReady()) {
                if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                } else {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                }
            }
        } else if (view.getId() == R.id.exo_info) {
            // A second tap dismisses the info dialog. If a fragment with the tag exists but is not
            // the one held in infoFragment, it is removed instead of showing a new one.
            if (infoFragment == null || !infoFragment.isAdded()) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_info");
                if (existingFragment != null) {
                    FragmentTransactions.removeFragment(transaction, existingFragment, null, false);
                } else {
                    // Passes resolution, bitrate, decoderName and drmScheme as they are at tap
                    // time; these fields keep their defaults until something else fills them.
                    infoFragment = InfoDialogFragment.newInstance(name, description, movie.getStreamIcon(), resolution, bitrate, decoderName, drmScheme);
                    infoFragment.show(fragmentManager, "fragment_info");
                }

            } else {
                infoFragment.dismiss();
            }


        } else if (view.getId() == R.id.exo_exit) {
            // Same tag check as the other dialogs: tapping exit while the confirmation is present
            // removes it, otherwise a new one is shown. The choice is handled by
            // MobilePlayerDialogListener with code 0.
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_exit");
            if (existingFragment != null) {
                FragmentTransactions.removeFragment(transaction, existingFragment, null, false);
            } else {
                exitFragmentDialog = ConfirmDialogFragment.newInstance(words.getStop_playback(), words.getPlayback_description(), words.getStr_yes(), words.getNo());

                exitFragmentDialog.listener = new MobilePlayerDialogListener(this, 0);
                exitFragmentDialog.show(fragmentManager, "fragment_exit");
            }
        } else if (view.getId() == R.id.controls_root) {
            // Tapping the controls overlay hides it and cancels the pending hide countdown so it
            // does not fire on an already hidden view.
            if (root.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(hideRunnable);
                root.setVisibility(View.GONE);
            }
        }

    }


    @SuppressLint("UnsafeOptInUsageError")
    public final void startPlayback(long time, String url) {
        // A fresh player is built for every call, so the previous one must be released first or
        // its decoders and network stream would stay open.
        if (player != null) {
            player.release();
        }

        // The MIME type is inferred from the URL's extension or path. For example, a URL ending in
        // .m3u8 yields the HLS type, and an unrecognised one yields null, leaving detection to the
        // media source factory.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url)));

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setMediaMetadata(new MediaMetadata.Builder()
                        .setTitle("title")
                        .build())
                .setMimeType(mimeType)
                .build();
        // Text tracks start disabled; applyTrackSelection re-enables them only when the user picks
        // a subtitle.
        TrackSelectionParameters parameters = new TrackSelectionParameters.Builder(this).setTrackTypeDisabled(C.TRACK_TYPE_TEXT,true).build();

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        // Both media requests and DRM license requests use the user agent stored in settings.
        drmSessionManagerProvider.setDrmHttpDataSourceFactory(PlayerFactory.httpDataSourceFactory(
                this, settings.getUserAgent()));
        DataSource.Factory dataSourceFactory = PlayerFactory.dataSourceFactory(this, settings.getUserAgent());
        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(this);
        defaultMediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        defaultMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        player = playerBuilder.setMediaSourceFactory(defaultMediaSourceFactory).setRenderersFactory(PlayerFactory.renderersFactory(this, true)).build();
        player.setTrackSelectionParameters(parameters);

        player.addListener(new MobilePlayerEventListener(this));
        player.addAnalyticsListener(new PlayerAnalyticsListener(this));
        // The true flag lets the player handle audio focus, pausing or ducking when another app
        // takes it.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);

        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();

        // The seek is issued after prepare and only for a positive time, so 0 starts from the
        // beginning.
        if (time > 0) {
            player.seekTo(time);
        }

        handler.removeCallbacks(progressUpdateRunnable);
        handler.postDelayed(progressUpdateRunnable, 100);
    }

    public final void releasePlayer() {
        if (player == null) {
            return;
        }

        // Saves a resume point only after more than 2 minutes and with more than 60 s left;
        // otherwise the stored point is cleared. Example: position 600000 ms of 3000000 ms gives
        // progress (600000 × 100) / 3000000 = 20.
        if (player.getCurrentPosition() > 120000 && player.getCurrentPosition() + 60000 < player.getDuration()) {
            int progress = (int) ((player.getCurrentPosition() * 100) / player.getDuration());
            AppPreferences.getInstance(this).saveResumePosition(movie.getStream_id(), tmdb_id, true, player.getCurrentPosition(), progress, new FavoriteActionListener(this, 2));
        } else {
            AppPreferences.getInstance(this).saveResumePosition(movie.getStream_id(), tmdb_id, false, 0, 0, new FavoriteActionListener(this, 3));
        }
        // The position is read for saving before stop and release, because after release the
        // player reference is set to null.
        player.stop();
        player.release();
        player = null;
        playerView.setPlayer(null);
    }

    /**
     * Restarts the auto-hide countdown with a new CountdownRunnable that runs immediately. Callers
     * must remove the previous hideRunnable first, because only the newest one is kept here.
     */
    public final void resetSeekCounter() {
        seekCountdown = 10;
        hideRunnable = new CountdownRunnable(5, this);
        hideRunnable.run();

    }

    @SuppressLint("SetTextI18n")
    public final void showTrackSelection(ArrayList<TrackInfoObj> lang, boolean isSubtitleTrack) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_subtitle");
        // Shares the "fragment_subtitle" tag with showSubtitleTracks, so any open track or
        // subtitle picker is closed by the next tap instead of a second one opening.
        if (existingFragment != null) {
            FragmentTransactions.removeFragment(transaction, existingFragment, null, false);
        } else {
            TrackSelectFragment newFragment = TrackSelectFragment.newInstance(this, DateTimeUtils.getTrackNames(lang), isSubtitleTrack ? selectedSub : selectedAudio, isSubtitleTrack, new TrackSelectionCallback(this, isSubtitleTrack, lang, 1));
            newFragment.show(fragmentManager, "fragment_subtitle");
        }

    }

    @OptIn(markerClass = UnstableApi.class)
    public final void applyTrackSelection(TrackInfoObj selectedTrack, int trackType) {
        // A null selection means the "default" row. For subtitles it turns text off again; for
        // audio it drops any override so the player's own choice returns.
        if (selectedTrack == null) {
            // No track chosen: disable text tracks, otherwise clear the overrides of the type
            if (trackType == C.TRACK_TYPE_TEXT) {
                player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                        .buildUpon()
                        .setTrackTypeDisabled(trackType, true)
                        .build());
            } else {
                player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                        .buildUpon()
                        .clearOverridesOfType(trackType)
                        .build());
            }
            return;
        }

        // The player must already exist; this reads the current tracks, so it is only meaningful
        // once a stream has loaded.
        Tracks currentTracks = player.getCurrentTracks();
        TrackSelectionParameters.Builder parametersBuilder = player.getTrackSelectionParameters().buildUpon();

        // Enable subtitles if they are disabled
        if (trackType == C.TRACK_TYPE_TEXT) {
            parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);
        }

        for (Tracks.Group trackGroup : currentTracks.getGroups()) {
            if (trackGroup.getType() == trackType) {
                for (int i = 0; i < trackGroup.length; i++) {
                    Format format = trackGroup.getTrackFormat(i);
                    String language = format.language;
                    String label = format.label;

                    // A track matches only when both language and label are non-null and equal to
                    // the chosen entry. With no match the builder still applies, which for
                    // subtitles just enables text with the default choice.
                    if (language != null && language.equals(selectedTrack.getLangCode())
                            && label != null && label.equals(selectedTrack.getLabel())) {
                        TrackSelectionOverride override = new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), i);
                        // setOverrideForType replaces any earlier override of the same type, so if
                        // several groups match, the last one wins.
                        parametersBuilder.setOverrideForType(override);
                        break;
                    }
                }
            }
        }

        player.setTrackSelectionParameters(parametersBuilder.build());
    }

    @OptIn(markerClass = UnstableApi.class)
    public final ArrayList<TrackInfoObj> buildTrackList(int trackType) {
        Tracks currentTracks = player.getCurrentTracks();
        ArrayList<TrackInfoObj> trackList = new ArrayList<>();

        // Audio and text use different wording for the leading entry taken from words.
        String labelStr = trackType == C.TRACK_TYPE_AUDIO ? words.getStringDefaultAlt() : words.getStringDefault();

        // Add the "none"/"default" option first
        trackList.add(new TrackInfoObj("default", labelStr, "Default"));

        for (Tracks.Group group : currentTracks.getGroups()) {
            if (group.getType() == trackType) {
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    String langCode = format.language;
                    // The language name is resolved from the format's language code, which may be
                    // null; the track is added regardless.
                    String langDisplay = DateTimeUtils.getLanguageName(langCode, trackType == C.TRACK_TYPE_TEXT);

                    String label = format.label;

                    trackList.add(new TrackInfoObj(langCode, langDisplay, label));
                }
            }
        }
        return trackList;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses are consumed on key down, so the player can only be left through the exit
        // button and its confirmation.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Pausing the view before releasePlayer means each stop also saves or clears the resume
        // point and frees the player.
        if (playerView != null) {
            playerView.onPause();
        }

        releasePlayer();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Restarts at stoppedPosition only when it is non-negative, reusing the url set in
        // onCreate.
        if (stoppedPosition >= 0) {
            startPlayback(stoppedPosition, url);
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_movie_mobile_player);

        DateTimeUtils.setupActivity(this);

        settings = new AppPreferences(this, 0);
        words = LocaleHelper.loadWords(this);

        contentFrame = findViewById(R.id.content_frame);
        playerView = findViewById(R.id.player_view);
        // Embedded subtitle styles are ignored, so the colours and size from settings below always
        // apply to in-stream captions.
        playerView.getSubtitleView().setApplyEmbeddedStyles(false);

        // The separate subtitle view is used for externally downloaded subtitles and stays hidden
        // until onSubtitleLinkLoaded gives it a source.
        subtitleView = findViewById(R.id.exo_subtitles);
        subtitleView.setVisibility(View.GONE);
        // The colours are stored strings parsed by Color.parseColor, which throws on a malformed
        // value. Size is in points for both the player's caption view and the external subtitle
        // view.
        CaptionStyleCompat captionStyle = new CaptionStyleCompat(Color.parseColor(settings.getSubtitleTextColor()), Color.parseColor(settings.getSubtitleBackgroundColor()), 0, 0, 0, null);
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PT, settings.getSubtitleTextSize());
        playerView.getSubtitleView().setStyle(captionStyle);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, settings.getSubtitleTextSize());
        subtitleView.setBackgroundColor(Color.parseColor(settings.getSubtitleBackgroundColor()));
        subtitleView.setTextColor(Color.parseColor(settings.getSubtitleTextColor()));

        //for extra controls
        controls_root = findViewById(R.id.controls_root);
        root = findViewById(R.id.root);

        exitButton = findViewById(R.id.exo_exit);
        rewindButton = findViewById(R.id.exo_rew);
        playPauseButton = findViewById(R.id.exo_play_pause);
        forwardButton = findViewById(R.id.exo_ffwd);

        infoButton = findViewById(R.id.exo_info);

        subtitleButton = findViewById(R.id.exo_cc_movie);
        audioButton = findViewById(R.id.exo_audio);
        resizeButton = findViewById(R.id.exo_resize);
        favoriteButton = findViewById(R.id.exo_movie_add_fav);

        currentTimeTv = findViewById(R.id.exo_position);
        durationTv = findViewById(R.id.exo_duration);
        titleTv = findViewById(R.id.title);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(100);

        ImageView bdroundOverlayImageView = findViewById(R.id.bdroundImage);
        // Code 0 and code 1 select what MobilePlayerClickListener does for the overlay image and
        // for the video surface.
        bdroundOverlayImageView.setOnClickListener(new MobilePlayerClickListener(this, 0));

        progressBar.setOnSeekBarChangeListener(this);

        rewindButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);

        infoButton.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        resizeButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        controls_root.setOnClickListener(this);

        View playerSurfaceView = playerView.getVideoSurfaceView();
        playerSurfaceView.setOnClickListener(new MobilePlayerClickListener(this, 1));

        // Initialize volume bar and set its listener
        volumeBar = findViewById(R.id.exo_volume_bar);
        volumeBar.setOnSeekBarChangeListener(this);
        // Initialize AudioManager to control system volume
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeBar.setMax(100);

        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Maps the system music volume onto a 0–100 bar. Example: volume 7 of 15 gives (7 / 15) ×
        // 100 = 46.
        int progress = (int) (((float) initialVolume / maxVolume) * 100);
        volumeBar.setProgress(progress);

        // Initialize brightness bar and set its listener
        brightnessBar = findViewById(R.id.exo_brightness_bar);
        brightnessBar.setMax(255);
        // The brightness bar uses the system 0–255 range; 0 is the fallback if the setting cannot
        // be read.
        int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        brightnessBar.setProgress(brightness);
        brightnessBar.setOnSeekBarChangeListener(this);

        description = getIntent().getStringExtra("description");
        name = getIntent().getStringExtra("name");
        tmdb_id = getIntent().getStringExtra("tmdb_id");

        category_name = getIntent().getStringExtra("category_name");
        stream_id = getIntent().getStringExtra("stream_id");

        // In m3u mode the movie is always found by name; otherwise stream_id is used when present,
        // and name when it is empty.
        if (settings.isM3uMode()) {
            movie = AppPreferences.getInstance(this).getMovieByName(name);

        } else {
            if (stream_id.isEmpty()) {
                movie = AppPreferences.getInstance(this).getMovieByName(name);
            } else {
                movie = AppPreferences.getInstance(this).getMovieByStreamId(stream_id);
            }

        }

        // movie must be found here; later lines read its favourite flag, URL, stream id and saved
        // time without null checks.
        is_fav = movie.isIs_favorite();

        titleTv.setText(name);

        if (is_fav) {
            favoriteButton.setColorFilter(getResources().getColor(R.color.colorAccent));
        } else {
            favoriteButton.setColorFilter(getResources().getColor(R.color.iconColor));
        }

        // m3u entries carry a direct URL. Otherwise the URL is built from server URL, username,
        // password, stream id and extension.
        if (settings.isM3uMode()) {
            url = movie.getUrl();
        } else {
            url = LocaleHelper.buildStreamUrl(settings.getServerUrl(), settings.getUsername(), settings.getPassword(), movie.getStream_id(), movie.getExtension());
        }

        time = movie.getTime();
        if (time != 0) {
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            final String videoUrl = url;
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
            Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_resume");
            if (existingFragment != null) {
                FragmentTransactions.removeFragment(transaction, existingFragment, null, false);
            } else {
                resumeFragment = ConfirmDialogFragment.newInstance(words.getResume(), words.getResume_plyaback_from_ast_position(), words.getStr_yes(), words.getNo());
                // Playback start is left to ResumeDialogListener, which is given the URL and codes
                // 22 and false; nothing starts here until the dialog is answered.
                resumeFragment.listener = new ResumeDialogListener(this, videoUrl, 22, false);
                resumeFragment.show(fragmentManager, "fragment_resume");
            }
        } else {
            // Without a saved position the controls are shown, playback starts at 0 and the hide
            // countdown begins.
            root.setVisibility(View.VISIBLE);
            startPlayback(0, url);
            resetSeekCounter();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (seekBar.getId() == R.id.progress_bar) {
            // Only user drags seek; programmatic updates from the progress runnable pass fromUser
            // false and are ignored. Example: progress 25 on a 5400000 ms movie seeks to 1350000
            // ms.
            if (player != null && fromUser) {
                handler.removeCallbacks(progressUpdateRunnable);
                seekBar.setProgress(progress);
                long duration = player.getDuration();
                long newPosition = (int) (duration * progress / 100);
                player.seekTo(newPosition);
                currentTimeTv.setText(DateTimeUtils.formatTime(newPosition, false, false));
            }
        } else if (seekBar.getId() == R.id.exo_volume_bar) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Inverse of the onCreate mapping with integer division. Example: progress 50 with max
            // 15 gives 750 / 100 = 7.
            int volume = (progress * maxVolume) / 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } else if (seekBar.getId() == R.id.exo_brightness_bar) {
            // Writing system brightness needs the write-settings permission. Without it the
            // settings screen is opened once and drags do nothing.
            if (!Settings.System.canWrite(this)) {
                if (!writeSettingsRequested) {
                    writeSettingsRequested = true;
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            } else {
                // Manual mode is set first, or automatic brightness would override the written
                // value.
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
                Window window = getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The window brightness is also set so the change is visible at once. Example:
                // progress 128 gives 128 / 255 ≈ 0.50.
                layoutParams.screenBrightness = progress / 255.0f;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A final seek on release makes the end position exact even if the last onProgressChanged
        // call was skipped. It uses DateTimeUtils.progressToPosition instead of the inline
        // percentage.
        if (player != null && seekBar.getId() == R.id.progress_bar) {
            handler.removeCallbacks(progressUpdateRunnable);
            long duration = player.getDuration();
            long newPosition = DateTimeUtils.progressToPosition(seekBar.getProgress(), duration);
            player.seekTo(newPosition);

            currentTimeTv.setText(DateTimeUtils.formatTime(newPosition, false, false));
        }

    }

    @Override
    public final void onSubtitleLinkLoaded(JSONObject jSubtitleModel) {
        if (jSubtitleModel != null) {
            // The JSON is mapped with Gson onto SubtitleLinkModel. The link is only applied while
            // a player exists, because the subtitle view is bound to it for timing.
            SubtitleLinkModel subtitleLinkModel = new Gson().fromJson(jSubtitleModel.toString(), SubtitleLinkModel.class);
            if (player != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setPlayer(player);
                subtitleView.setSubSource(subtitleLinkModel.getLink());
            }
        } else {
            FragmentTransactions.showErrorToast(words, getApplicationContext(), 1);
        }

    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public final void onSubtitlesLoaded(JSONObject jsubtitle_lang_list) {
        if (jsubtitle_lang_list != null) {
            try {

                // Any parse or model error, such as a missing data list, is caught and reported
                // with the same error toast as a null response.
                SubtitleModel subtitleModel = new Gson().fromJson(jsubtitle_lang_list.toString(), SubtitleModel.class);
                if (!subtitleModel.getDataModels().isEmpty()) {
                    showSubtitleTracks(LocaleHelper.toSubtitleList(subtitleModel.getDataModels()));
                } else {
                    Toast.makeText(getApplicationContext(), words.getNo_subtitle(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                FragmentTransactions.showErrorToast(words, getApplicationContext(), 1);
            }
        } else {
            FragmentTransactions.showErrorToast(words, getApplicationContext(), 1);
        }
    }

    public final void showSubtitleTracks(ArrayList<SubtitleModel.DataModel> tracks) {
        ArrayList<String> subtitleTracks = new ArrayList<>();
        // "Default" is prepended so index 0 matches the convention of the other track pickers, and
        // real results start at index 1.
        subtitleTracks.add("Default");
        for (SubtitleModel.DataModel track : tracks) {
            subtitleTracks.add(DateTimeUtils.getLanguageName(track.getAttributesModel().getLanguage(), true));
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
        Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_subtitle");
        if (existingFragment != null) {
            FragmentTransactions.removeFragment(transaction, existingFragment, null, false);
        } else {
            // The raw tracks go to SubtitlePickListener with code 3, so the picked row can be
            // mapped back to its search result.
            TrackSelectFragment newFragment = TrackSelectFragment.newInstance(this, subtitleTracks, selectedSub, true, new SubtitlePickListener(this, 3, tracks));
            newFragment.show(fragmentManager, "fragment_subtitle");


        }
    }
}
