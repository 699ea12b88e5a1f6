/*
 * Applies choices made on the TV movie player. onSelected turns an aspect-ratio menu index into a
 * ratio and resize mode for the player view, shows the chosen name in a label, and starts a
 * countdown that hides it. onFavoriteChanged copies the recent-movies list from AppPreferences
 * into the activity's settings for every action code.
 */
package app.player.listeners;

import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.dialog.ResolutionSelectListener;

import iptv.smarters.youtivi.base.helper.ChangeCallback;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import utils.DateTimeUtils;

public final class PlayerSettingsListener implements ChangeCallback, ResolutionSelectListener {

    public final int action;

    public final MoviePlayerActivity activity;

    public PlayerSettingsListener(MoviePlayerActivity moviePlayerActivity, int action) {
        this.action = action;
        activity = moviePlayerActivity;
    }

    @Override
    public void onSelected(int index) {
        // Stays 0 for the fill and fit modes; only the fixed-height choices set a ratio.
        float ratio = 0.0f;
        MoviePlayerActivity playerActivity = activity;
        playerActivity.aspectRatioIndex = index;
        // The label comes from the names list built from the fill and default words, so index must
        // lie within that list.
        String label = (String) DateTimeUtils.getAspectRatioNames(playerActivity.words.getFill(),
                playerActivity.words.getStringDefaultAlt()).get(index);
        // Index mapping: 0 is fill, 2 is 16:9, 3 is 16:10, 4 is 4:3, 5 is 3:2, and any other
        // value, 1 included, is fit. Fixed-height modes keep the height and derive the width, so
        // 1.6 on a 1080 px tall view gives 1728 px.
        int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
        if (index != 0) {
            if (index == 2) {
                ratio = 1.7777778f; // 16:9

                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else if (index == 3) {
                ratio = 1.6f; // 16:10

                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else if (index == 4) {
                ratio = 1.3333334f; // 4:3

                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else if (index == 5) {
                ratio = 1.5f; // 3:2

                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
            } else {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
            }
        }

        playerActivity.aspectRatioLayout.setAspectRatio(ratio);
        playerActivity.playerView.setResizeMode(resizeMode);
        playerActivity.aspectRatioLabel.setText(label);
        playerActivity.aspectRatioLabel.setVisibility(View.VISIBLE);
        // Stops any running label countdown before a new one starts, so an older countdown cannot
        // hide the label early.
        playerActivity.handler.removeCallbacks(playerActivity.hideAspectLabelTask);
        // A counter of 2 plus the immediate run below keeps the label up about two seconds: the
        // runs at 0 s and 1 s decrement, and the run at 2 s hides it.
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
