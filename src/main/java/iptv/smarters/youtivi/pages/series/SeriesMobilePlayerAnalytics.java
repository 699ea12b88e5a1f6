/*
 * Copies playback diagnostics from the player's analytics events into fields of
 * SeriesMobilePlayerActivity: decoder name, DRM scheme type, bitrate text and video resolution.
 * Each callback writes just its own field and reads nothing back.
 */
package iptv.smarters.youtivi.pages.series;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import com.google.common.collect.UnmodifiableListIterator;

import fragments.FragmentTransactions;

public final class SeriesMobilePlayerAnalytics implements androidx.media3.exoplayer.analytics.AnalyticsListener {
    public final SeriesMobilePlayerActivity activity;

    public SeriesMobilePlayerAnalytics(SeriesMobilePlayerActivity seriesMobilePlayerActivity) {
        this.activity = seriesMobilePlayerActivity;
    }

    @Override
    public final void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.activity.decoderInfo = decoderName;
    }

    @Override
    public final void onDrmSessionAcquired(EventTime eventTime, int state) {
        Log.d("ExoPlayer", "DRM Session Acquired");
        SeriesMobilePlayerActivity seriesMobilePlayerActivity = this.activity;
        // Walks every current track group and reads the DRM data of each group's first format.
        // When several groups carry DRM data, the last one wins; groups without it leave drmScheme
        // unchanged.
        UnmodifiableListIterator listIterator = seriesMobilePlayerActivity.player.getCurrentTracks().getGroups().listIterator(0);
        while (true) {
            if (listIterator.hasNext()) {
                DrmInitData drmInitData = ((Tracks.Group) listIterator.next()).getTrackFormat(0).drmInitData;
                if (drmInitData != null) {
                    seriesMobilePlayerActivity.drmScheme = drmInitData.schemeType;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // Non-positive estimates are ignored, so the last real value stays. Bits per second are
        // divided by 1000, so 2,500,000 becomes 2500, and then joined with the " Kb/s" suffix.
        if (bitrateEstimate > 0) {
            this.activity.bitrate = FragmentTransactions.appendToString(new StringBuilder(), bitrateEstimate / 1000, " Kb/s");
        }
    }

    @Override
    public final void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        // Stored as width x height, for example "1920x1080".
        this.activity.resolution = videoSize.width + "x" + videoSize.height;
    }
}
