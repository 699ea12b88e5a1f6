/*
 * Sends player statistics to the LiveStreamFragment's text views, reusing views named for
 * programme details. Bitrate goes into programDurationText, the DRM scheme into
 * programDescriptionText, the video size into channelNumberText, and the rating into
 * programRatingText. Each callback only sets text and keeps no state of its own.
 */
package app.live;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import app.player.stats.PlaybackEventInfo;
import app.player.stats.PlayerStatsCallback;

import com.google.common.collect.UnmodifiableListIterator;

/**
 * Shows playback stats of the live stream screen: a status text, the DRM scheme,
 * the bitrate and the video size.
 */
public final class PlayerStatsListener implements PlayerStatsCallback {

    public final LiveStreamFragment fragment;

    public PlayerStatsListener(LiveStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBandwidthEstimate(PlaybackEventInfo eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Non-positive estimates are skipped, so the last shown rate stays; integer division drops
        // the remainder, e.g. 2,500,900 becomes "2500 Kb/s".
        if (bitrateEstimate > 0) {
            fragment.programDurationText.setText((bitrateEstimate / 1000) + " Kb/s");
        }
    }

    @Override
    public final void onDrmSessionAcquired() {
        Log.d("ExoPlayer", "DRM Session Acquired");
        // Walks every track group of the current tracks, reading each group's first track format.
        UnmodifiableListIterator<Tracks.Group> it = fragment.player.getCurrentTracks().getGroups().listIterator(0);
        while (it.hasNext()) {
            Tracks.Group trackGroup = it.next();
            DrmInitData drmInitData = trackGroup.getTrackFormat(0).drmInitData;
            if (drmInitData != null) {
                // Each group carrying DRM data overwrites the text, so the last such group's
                // scheme is what stays shown.
                fragment.programDescriptionText.setText(drmInitData.schemeType);
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Shown as width by height, e.g. a 1920 by 1080 frame displays "1920x1080".
        fragment.channelNumberText.setText(videoSize.width + "x" + videoSize.height);
    }

    @Override
    public final void onRatingText(String rating) {
        fragment.programRatingText.setText(rating);
    }
}
