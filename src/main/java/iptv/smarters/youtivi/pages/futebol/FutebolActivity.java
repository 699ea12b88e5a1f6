/*
 * Shows a full-screen local HTML page of football games in a WebView and, when the page picks a
 * game, finds a matching live channel and opens it in MainActivity's live TV screen. The page
 * calls the GameBridge registered as "Android". Its methods run on a WebView background thread, so
 * they repost the work to the UI thread as an OpenGameRunnable or a ShowToastRunnable.
 * openGameFromJson first tries the channel names listed for the game, then a query built from the
 * team and competition names. A launch extra can send a game through the same path. playUrl can
 * also play a stream in a PlayerView laid over the page, and the back key closes that overlay.
 */
package iptv.smarters.youtivi.pages.futebol;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.MainActivity;

import app.utils.PlayerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class FutebolActivity extends Activity {
    private WebView webView;
    private FrameLayout rootLayout;
    private PlayerView playerView;
    private ExoPlayer player;

    public static class GameBridge {
        private final FutebolActivity activity;

        public GameBridge(FutebolActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openGame(final String gameJson) {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new FutebolActivity.OpenGameRunnable(activity, gameJson));
        }

        @JavascriptInterface
        public void showToast(final String message) {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new ShowToastRunnable(activity, message));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status and navigation bars. Because the immersive mode
        // is sticky, the bars reappear only for a moment after a swipe.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // This runs before the page loads and before the test_json path below, so the helper is
        // set up before any channel lookup this activity triggers.
        FutebolChannelHelper.ensureRealmReady(this);

        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView = new WebView(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NORMAL);
        // Makes the WebView transparent, so the page's own background shows instead of the default
        // white.
        webView.setBackgroundColor(0x00000000);

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // The page script reaches the bridge through the global name "Android", so this string
        // must match what jogos.html uses.
        webView.addJavascriptInterface(new GameBridge(this), "Android");

        webView.loadUrl("file:///android_asset/jogos.html");

        rootLayout.addView(webView);
        setContentView(rootLayout);
        // Gives the page key focus so remote or D-pad keys reach it straight away.
        webView.requestFocus();

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            // A caller can pass a game as JSON in this extra to open it directly, bypassing the
            // page. It goes through the same lookup as a bridge call.
            String testJson = launchIntent.getStringExtra("test_json");
            if (!TextUtils.isEmpty(testJson)) {
                openGameFromJson(testJson);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When a player exists, back releases it and removes the overlay, returning to the page
        // instead of leaving. It falls through to finish the activity only if playerView was
        // already null.
        if (player != null) {
            player.release();
            player = null;
            if (rootLayout != null && playerView != null) {
                rootLayout.removeView(playerView);
                playerView = null;
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        try {
            if (webView != null) {
                // The WebView is stopped and pointed at a blank page before destroy(), and any
                // error during teardown is ignored.
                webView.stopLoading();
                webView.loadUrl("about:blank");
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Expects JSON such as {"canais":[{"nome":"X"}],"time1":"A","time2":"B","competicao":"C"}.
     * Channels are tried in array order, and the first one tryPlayByName accepts ends the search.
     * Any parse or lookup failure is caught below and shown as a toast.
     */
    public void openGameFromJson(String gameJson) {
        try {
            JSONObject root = new JSONObject(gameJson);
            JSONArray canais = root.optJSONArray("canais");

            if (canais != null) {
                for (int i = 0; i < canais.length(); i++) {
                    JSONObject canal = canais.optJSONObject(i);
                    if (canal == null) {
                        continue;
                    }

                    // For each channel entry, the name comes from "nome", then "name", then
                    // "title", whichever is the first non-empty one. Entries that are not objects
                    // are skipped.
                    String nome = canal.optString("nome", "");
                    if (TextUtils.isEmpty(nome)) {
                        nome = canal.optString("name", "");
                    }
                    if (TextUtils.isEmpty(nome)) {
                        nome = canal.optString("title", "");
                    }

                    if (tryPlayByName(nome)) {
                        return;
                    }
                }
            }

            // No listed channel matched: search by team names and competition instead
            String competicao = root.optString("competicao", "");
            String time1Nome = root.optString("time1", "");
            String time2Nome = root.optString("time2", "");

            // A nested "times" object overrides the flat fields, e.g. times.time1.nome = "Alpha"
            // replaces time1. If that key is absent, the flat value is kept as the default.
            JSONObject times = root.optJSONObject("times");
            if (times != null) {
                JSONObject time1 = times.optJSONObject("time1");
                if (time1 != null) {
                    time1Nome = time1.optString("nome", time1Nome);
                }
                JSONObject time2 = times.optJSONObject("time2");
                if (time2 != null) {
                    time2Nome = time2.optString("nome", time2Nome);
                }
            }

            // With time1 "Alpha", time2 "Beta" and no competicao, the query is "Alpha Beta " with
            // a trailing space. If all three are empty it is two spaces, which is not empty, so it
            // still reaches findChannel.
            String query = time1Nome + " " + time2Nome + " " + competicao;
            if (tryPlayByName(query)) {
                return;
            }

            showToast("Nenhum canal encontrado para este jogo.");
        } catch (Throwable err) {
            showToast("Nao foi possivel abrir este jogo.");
        }
    }

    /**
     * Returns true only when a channel is found and it resolves to a non-empty stream URL. The URL
     * is only checked here: playback is left to MainActivity, which receives the channel's name
     * and a request for the live_tv screen.
     */
    private boolean tryPlayByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        EPGChannel channel = FutebolChannelHelper.findChannel(this, name);
        if (channel == null) {
            return false;
        }

        String streamUrl = FutebolChannelHelper.resolveStreamUrl(this, channel);
        if (TextUtils.isEmpty(streamUrl)) {
            return false;
        }

        startActivity(new Intent(this, MainActivity.class).putExtra("navigate", "live_tv").putExtra(FutebolChannelHelper.EXTRA_CHANNEL, channel.getName()));
        return true;
    }

    /**
     * Any previous player is released first, so only one ExoPlayer is held at a time. The MIME
     * type is inferred from the URL, e.g. a ".m3u8" path gives the HLS type. An unrecognised URL
     * gives null, and the media source factory then detects the format itself.
     */
    private void playUrl(String url) {
        if (player != null) {
            player.release();
        }

        // Preferences are read only for the user agent, which is shared by media requests and DRM
        // license requests.
        AppPreferences appPreferences = new AppPreferences(this, 0);
        String contentType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(url)));
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        MediaItem mediaItem = mediaItemBuilder
                .setUri(Uri.parse(url))
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("title").build())
                .setMimeType(contentType)
                .build();

        // Disabling text tracks means subtitles are never selected.
        TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters.Builder(this)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build();

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        DataSource.Factory dataSourceFactory = PlayerFactory.dataSourceFactory(this, appPreferences.getUserAgent());
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        drmProvider.setDrmHttpDataSourceFactory(PlayerFactory.httpDataSourceFactory(this, appPreferences.getUserAgent()));

        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(this);
        defaultMediaSourceFactory.setDataSourceFactory(dataSourceFactory);
        defaultMediaSourceFactory.setDrmSessionManagerProvider(drmProvider);
        player = builder
                .setMediaSourceFactory(defaultMediaSourceFactory)
                .setRenderersFactory(PlayerFactory.renderersFactory(this, true))
                .build();

        player.setTrackSelectionParameters(trackSelectionParameters);
        // Passing true lets the player request audio focus and pause or duck when another app
        // takes it.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.setPlayWhenReady(true);

        // The overlay is created once and reused by later calls. Only onBackPressed removes it and
        // sets it back to null.
        if (playerView == null) {
            playerView = new PlayerView(this, null);
            playerView.setUseController(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setControllerShowTimeoutMs(5000);
            playerView.setControllerAutoShow(true);
            rootLayout.addView(playerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Brings the overlay in front of the WebView, since both fill rootLayout.
        playerView.bringToFront();
        playerView.setPlayer(player);

        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Carries a bridge call onto the UI thread, where openGameFromJson can show toasts and start
     * activities.
     */
    public static class OpenGameRunnable implements Runnable {
        private final FutebolActivity activity;
        private final String gameJson;

        public OpenGameRunnable(FutebolActivity activity, String gameJson) {
            this.activity = activity;
            this.gameJson = gameJson;
        }

        @Override
        public void run() {
            if (activity == null) {
                return;
            }
            activity.openGameFromJson(gameJson);
        }
    }
}
