package iptv.smarters.youtivi.pages.catchup;

import app.dialog.ExitNextDialogFragment;

import fragments.FragmentTransactions;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class CatchUpPlayerListener implements Player.Listener {
    public final CatchUpPlayerActivity activity;

    public CatchUpPlayerListener(CatchUpPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        CatchUpPlayerActivity _activity = this.activity;
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (_activity.controlsView.getVisibility() == View.VISIBLE) {
                    _activity.controlsHandler.removeCallbacks(_activity.hideControlsRunnable);
                    _activity.showControls();
                }
                break;
            case Player.STATE_READY:
                _activity.retryCount = 0;
                _activity.progressView.setVisibility(View.GONE);
                _activity.messageView.setVisibility(View.GONE);
                break;
            case Player.STATE_IDLE:
                break;
            case Player.STATE_ENDED:
                _activity.releasePlayer();
                _activity.startPlayback(_activity.currentStream);
                break;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        CatchUpPlayerActivity _activity = this.activity;
        if (error.errorCode == 1002) {
            _activity.progressView.setVisibility(View.GONE);
            _activity.messageView.setVisibility(View.GONE);
            _activity.releasePlayer();
            _activity.startPlayback(_activity.currentStream);
        } else {
            if (_activity.retryCount > 2) {
                _activity.releasePlayer();
                FragmentManager k_ = _activity.getSupportFragmentManager();
                k_.getClass();
                androidx.fragment.app.FragmentTransaction transaction = k_.beginTransaction();
                Fragment existing = k_.findFragmentByTag("fragment_error");
                if (existing != null) {
                    FragmentTransactions.removeFragment(transaction, existing, null, false);
                    return;
                }
                ExitNextDialogFragment dialog = ExitNextDialogFragment.newInstance(_activity.wordModels.getPlay_back_error(), _activity.wordModels.getPlay_back_error_description(), false);
                dialog.listener = new CatchUpDialogListener(_activity, 0);
                dialog.show(k_, "fragment_error");
                return;
            }
            int i = _activity.retryCount + 1;
            _activity.retryCount = i;
            _activity.releasePlayer();
            _activity.startPlayback(_activity.currentStream);
        }
    }
}
