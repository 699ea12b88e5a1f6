/*
 * Restarts the live stream on the LiveStreamFragment when playback ends or fails, always by
 * releasePlayer and then startPlayback with the same streamUrl. The fragment's retryCount is
 * shared state: ordinary errors raise it and reaching STATE_READY clears it. Restarts on
 * STATE_ENDED and on falling behind the live window bypass the count.
 */
package app.live;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Restarts live playback when the stream ends or fails; after more than three
 * retries the thumbnail is shown instead.
 */
public final class PlaybackStateListener implements Player.Listener {

    public final LiveStreamFragment fragment;

    public PlaybackStateListener(LiveStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            fragment.releasePlayer();
            fragment.startPlayback(fragment.streamUrl);
            return;
        }

        if (state == Player.STATE_READY) {
            fragment.retryCount = 0;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int errorCode = error.errorCode;

        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            fragment.releasePlayer();
            fragment.startPlayback(fragment.streamUrl);
            return;
        }

        int retries = fragment.retryCount;

        // Counts 0 to 3 each allow one more restart, so starting from 0 the fifth error in a row,
        // seeing count 4, falls through.
        if (retries <= 3) {
            fragment.retryCount = retries + 1;

            fragment.releasePlayer();
            fragment.startPlayback(fragment.streamUrl);

            return;
        }

        // With no restart, the player stays released and the thumbnail takes the video's place.
        fragment.releasePlayer();

        // Show placeholder image
        fragment.thumbnailView.setVisibility(View.VISIBLE);

    }
}
