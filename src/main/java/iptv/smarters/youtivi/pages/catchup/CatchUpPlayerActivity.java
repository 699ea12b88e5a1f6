package iptv.smarters.youtivi.pages.catchup;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.dialog.ClickListener;
import app.dialog.ConfirmDialogFragment;
import app.player.listeners.PlayerKeyListener;

import com.google.gson.Gson;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.ControlsPlayerActivity;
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

public class CatchUpPlayerActivity extends ControlsPlayerActivity {
    public WordModels wordModels = new WordModels();
    public View progressView, messageView;
    public ConfirmDialogFragment exitDialog;
    public List episodes = new ArrayList();
    public String streamId = "", currentStream = "";
    public int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_player);
        settings = AppPreferences.getInstance(this);
        wordModels = LocaleHelper.loadWords(this);
        findControls();
        progressView = findViewById(R.id.loading_progress);
        messageView = findViewById(R.id.loading_overlay);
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
        progressView.setVisibility(View.VISIBLE);
        startPlayer(0L, url, new CatchUpPlayerListener(this), null);
    }

    public final void scheduleControlsHide() {
        startHideTimer();
    }

    @Override
    public void revealControls() {
        showControls();
        seekBar.requestFocus();
    }

    @Override
    public final void showExitDialog() {
        exitDialog = openExitDialog(wordModels, new CatchUpDialogListener(this, 1));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return onControlsKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (stoppedPosition >= 0) {
            startPlayback(currentStream);
            player.seekTo(stoppedPosition);
        }
    }
}
