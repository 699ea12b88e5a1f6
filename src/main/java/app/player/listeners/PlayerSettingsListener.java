package app.player.listeners;

import android.view.View;

import app.dialog.ResolutionSelectListener;

import iptv.smarters.youtivi.base.helper.ChangeCallback;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import utils.DateTimeUtils;

public final class PlayerSettingsListener implements ChangeCallback, ResolutionSelectListener {

    public final int action;

    public final MoviePlayerActivity activity;

    public PlayerSettingsListener(MoviePlayerActivity moviePlayerActivity, int i) {
        action = i;
        activity = moviePlayerActivity;
    }

    @Override
    public void onSelected(int i) {
        float ratio = 0.0f;
        MoviePlayerActivity playerActivity = activity;
        playerActivity.aspectRatioIndex = i;
        String label = (String) DateTimeUtils.getAspectRatioNames(playerActivity.words.getFill(),
                playerActivity.words.getStringDefaultAlt()).get(i);
        int resizeMode = 3;
        if (i != 0) {
            if (i == 2) {
                ratio = 1.7777778f; // 16:9

                resizeMode = 2;
            } else if (i == 3) {
                ratio = 1.6f; // 16:10

                resizeMode = 2;
            } else if (i == 4) {
                ratio = 1.3333334f; // 4:3

                resizeMode = 2;
            } else if (i == 5) {
                ratio = 1.5f; // 3:2

                resizeMode = 2;
            } else {
                resizeMode = 0;
            }
        }

        playerActivity.aspectRatioLayout.setAspectRatio(ratio);
        playerActivity.playerView.setResizeMode(resizeMode);
        playerActivity.aspectRatioLabel.setText(label);
        playerActivity.aspectRatioLabel.setVisibility(View.VISIBLE);
        playerActivity.handler.removeCallbacks(playerActivity.hideAspectLabelTask);
        playerActivity.aspectLabelCountdown = 2;
        playerActivity.hideAspectLabelTask =
                new PlayerHideRunnable(playerActivity, 1);

        playerActivity.hideAspectLabelTask.run();
    }

    @Override
    public void onFavoriteChanged() {

        if (action == 0) {
            MoviePlayerActivity playerActivity = activity;
            playerActivity.settings.saveRecentMovies(AppPreferences.getInstance(playerActivity).getRecentMovies());
        } else {
            MoviePlayerActivity playerActivity = activity;
            playerActivity.settings.saveRecentMovies(AppPreferences.getInstance(playerActivity).getRecentMovies());
        }

    }
}
