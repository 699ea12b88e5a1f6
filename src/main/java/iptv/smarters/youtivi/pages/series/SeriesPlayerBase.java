package iptv.smarters.youtivi.pages.series;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.dialog.ConfirmDialogFragment;
import app.dialog.DialogDismissListener;

import com.google.gson.Gson;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.ControlsPlayerActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.Season;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SeriesPlayerBase extends ControlsPlayerActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 0;
    public WordModels wordModels = new WordModels();
    public View defaultFocusView;
    public TextView episodeText;
    public ImageButton playPauseButton;
    public ConfirmDialogFragment resumeDialog, exitDialog;
    public List episodes = new ArrayList(), seasons = new ArrayList();
    public String name = "", seasonName = "", streamUrl = "", decoderInfo = "", drmScheme = "", bitrate = "", resolution = "";
    public int seasonPosition, episodeIndex;
    public long resumePosition, lastPosition;

    public abstract int layoutId();

    public abstract void bindViews();

    public abstract void selectEpisode(int index);

    public abstract DialogDismissListener dialogCallback(int action);

    public abstract void startPlayback(long time, String url);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        settings = AppPreferences.getInstance(this);
        wordModels = LocaleHelper.loadWords(this);
        findControls();
        episodeText = findViewById(R.id.episode_text);
        playPauseButton = findViewById(R.id.play_pause_button);
        defaultFocusView = playPauseButton;
        playPauseButton.setOnClickListener(this);
        name = getIntent().getStringExtra("name");
        seasons = Arrays.asList(new Gson().fromJson(getIntent().getStringExtra("seasons"), Season[].class));
        showSeason(getIntent().getIntExtra("season_pos", 0));
        episodeIndex = getIntent().getIntExtra("episode_pos", 0);
        titleText.setText(name);
        bindViews();
        playEpisode(episodeIndex);
    }

    public final void showSeason(int position) {
        seasonPosition = position;
        seasonName = ((Season) seasons.get(position)).getName();
        episodes = new ArrayList(((Season) seasons.get(position)).getEpisodeModels());
    }

    public final boolean playNextSeason() {
        if (seasonPosition >= seasons.size() - 1) return false;
        releasePlayer();
        showSeason(seasonPosition + 1);
        playEpisode(0);
        return true;
    }

    public final String progressKey() {
        return name + seasonName + ((EpisodeModel) episodes.get(episodeIndex)).getTitle();
    }

    public final void playEpisode(int index) {
        episodeIndex = index;
        selectEpisode(index);
        EpisodeModel episode = (EpisodeModel) episodes.get(index);
        episodeText.setText(episode.getTitle());
        streamUrl = settings.isM3uMode() ? episode.getUrl() : settings.getServerUrl() + "/series/" + settings.getUsername() + "/" + settings.getPassword() + "/" + episode.getId() + "." + episode.getContainer_extension();
        resumePosition = settings.sharedPreferences.getLong(progressKey() + "_time", 0L);
        if (resumePosition > 0) {
            resumeDialog = ConfirmDialogFragment.newInstance(wordModels.getResume(), wordModels.getResume_plyaback_from_ast_position(), wordModels.getStr_yes(), wordModels.getNo());
            resumeDialog.listener = dialogCallback(0);
            resumeDialog.show(getSupportFragmentManager(), "fragment_resume");
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            startPlayback(0L, streamUrl);
            startHideTimer();
        }
    }

    @Override
    public final void savePosition(long position, long duration) {
        lastPosition = position;
        SharedPreferences.Editor editor = settings.sharedPreferences.edit();
        if (position > 120000 && position + 60000 < duration) {
            editor.putLong(progressKey() + "_time", position).putInt(progressKey(), (int) (position * 100 / duration));
        } else {
            editor.putLong(progressKey() + "_time", 0L).putInt(progressKey(), 0);
        }
        editor.apply();
    }

    public final void stopPlayback() {
        releasePlayer();
    }

    public final long getResumePosition(long position) {
        return Math.max(position, 0L);
    }

    public final void togglePlayPause() {
        player.setPlayWhenReady(!player.getPlayWhenReady());
        playPauseButton.setImageResource(player.getPlayWhenReady() ? R.drawable.exo_styled_controls_pause : R.drawable.exo_styled_controls_play);
    }

    @Override
    public final void showExitDialog() {
        exitDialog = openExitDialog(wordModels, dialogCallback(1));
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
            startPlayback(stoppedPosition, streamUrl);
        }
    }
}
