/*
 * Copies playback details from Media3 analytics callbacks into fields on the movie player
 * activity: the estimated bitrate, the DRM scheme type, the video decoder name and the resolution.
 * Each callback overwrites only its own field.
 */
package app.player.listeners;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;

public final class PlayerInfoListener implements AnalyticsListener {

    public final MoviePlayerActivity activity;

    public PlayerInfoListener(MoviePlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // A zero estimate keeps the previous text; integer division turns an estimate of 2,500,000
        // bits per second into "2500 Kb/s".
        if (bitrateEstimate > 0) {
            activity.bitrate = bitrateEstimate / 1000 + " Kb/s";
        }
    }

    @Override
    public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime, int state) {
        Log.d("ExoPlayer", "DRM Session Acquired");

        // Only the first track of each group is checked, and when several groups carry DRM data,
        // the last one wins.
        for (Tracks.Group group : activity.player.getCurrentTracks().getGroups()) {
            androidx.media3.common.Format format = group.getTrackFormat(0);
            DrmInitData drmInitData = format.drmInitData;
            if (drmInitData != null) {
                activity.drmScheme = drmInitData.schemeType;
            }
        }
    }

    @Override
    public void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        activity.decoderName = decoderName;
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        // For example, a 1920 by 1080 frame yields "1920x1080".
        activity.resolution = videoSize.width + "x" + videoSize.height;
    }
}
