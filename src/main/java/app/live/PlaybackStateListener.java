package app.live;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Restarts live playback when the stream ends or fails; after more than three
 * retries the thumbnail is shown instead.
 */
public final class PlaybackStateListener implements Player.Listener {

    public final LiveStreamFragment player;

    public PlaybackStateListener(LiveStreamFragment player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        LiveStreamFragment playerFragment = this.player;
        if (state == Player.STATE_ENDED) {
            playerFragment.releasePlayer();
            playerFragment.startPlayback(playerFragment.streamUrl);
            return;
        }

        if (state == Player.STATE_READY) {
            playerFragment.epgIndex = 0;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int errorCode = error.errorCode;
        LiveStreamFragment playerFragment = this.player;

        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            playerFragment.releasePlayer();
            playerFragment.startPlayback(playerFragment.streamUrl);
            return;
        }

        int currentEpg = playerFragment.epgIndex;

        if (currentEpg <= 3) {
            playerFragment.epgIndex = currentEpg + 1;

            playerFragment.releasePlayer();
            playerFragment.startPlayback(playerFragment.streamUrl);

            return;
        }

        playerFragment.releasePlayer();

        // Show placeholder image
        playerFragment.thumbnailView.setVisibility(View.VISIBLE);

    }
}
