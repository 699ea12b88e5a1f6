package iptv.smarters.youtivi.pages.series;

import app.dialog.ExitNextDialogFragment;

import fragments.FragmentTransactions;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class SeriesPlayerListener implements Player.Listener {
    public final SeriesPlayerActivity activity;

    public SeriesPlayerListener(SeriesPlayerActivity seriesPlayerActivity) {
        this.activity = seriesPlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        SeriesPlayerActivity seriesPlayerActivity = this.activity;
        if (i == 4) {
            seriesPlayerActivity.releasePlayer();
            seriesPlayerActivity.playNextOrFinish();
        } else if (i == 3) {
            seriesPlayerActivity.retryCount = 0;
            seriesPlayerActivity.loadingProgress.setVisibility(8);
            seriesPlayerActivity.loadingOverlay.setVisibility(8);
        } else if (i == 2) {
            int requestCode = SeriesPlayerActivity.REQUEST_CODE;
            if (seriesPlayerActivity.controlsLayout.getVisibility() == 0) {
                seriesPlayerActivity.handler.removeCallbacks(seriesPlayerActivity.hideControlsRunnable);
                seriesPlayerActivity.startHideTimer();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        int errorCode = playbackException.errorCode;
        SeriesPlayerActivity seriesPlayerActivity = this.activity;
        if (errorCode == 1002) {
            seriesPlayerActivity.loadingOverlay.setVisibility(8);
            seriesPlayerActivity.loadingProgress.setVisibility(8);
            seriesPlayerActivity.releasePlayer();
            seriesPlayerActivity.resumePosition = seriesPlayerActivity.getResumePosition(seriesPlayerActivity.lastPosition);
            seriesPlayerActivity.startPlayback(seriesPlayerActivity.resumePosition, seriesPlayerActivity.streamUrl);
            return;
        }
        int retries = seriesPlayerActivity.retryCount;
        if (retries > 3) {
            seriesPlayerActivity.releasePlayer();
            FragmentManager fragmentManager = seriesPlayerActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("fragment_error");
            if (existing != null) {
                FragmentTransactions.removeAndCommit(transaction, existing, null, false);
                return;
            }
            ExitNextDialogFragment dialog = ExitNextDialogFragment.newInstance(seriesPlayerActivity.wordModels.getPlay_back_error(), seriesPlayerActivity.wordModels.getPlay_back_error_description(), false);
            dialog.listener = new SeriesPlayerCallback(seriesPlayerActivity, 2);
            dialog.S(fragmentManager, "fragment_error");
            return;
        }
        seriesPlayerActivity.retryCount = retries + 1;
        seriesPlayerActivity.releasePlayer();
        seriesPlayerActivity.startPlayback(0L, seriesPlayerActivity.streamUrl);
    }
}
