/*
 * Collects playback details from ExoPlayer analytics events into fields of the mobile player
 * activity: decoder name, DRM scheme, estimated bitrate and video resolution. Each callback only
 * overwrites its own field on the activity.
 */
package app.player.listeners;

import android.util.Log;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import fragments.FragmentTransactions;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;

import com.google.common.collect.UnmodifiableListIterator;

public final class PlayerAnalyticsListener implements AnalyticsListener {

    public final MovieMobilePlayerActivity activity;

    public PlayerAnalyticsListener(MovieMobilePlayerActivity movieMobilePlayerActivity) {
        activity = movieMobilePlayerActivity;
    }


    @Override
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        activity.decoderName = decoderName;
    }

    @Override
    public final void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime, int state) {
        Log.d("ExoPlayer", "DRM Session Acquired");

        MovieMobilePlayerActivity playerActivity = activity;
        // Keep the DRM scheme of the groups whose first track carries DRM information
        UnmodifiableListIterator it = playerActivity.player.getCurrentTracks().getGroups().listIterator(0);

        while (it.hasNext()) {
            Tracks.Group group = (Tracks.Group) it.next();

            // Check the first format in the group for DRM data
            DrmInitData drmInitData = group.getTrackFormat(0).drmInitData;

            if (drmInitData != null) {
                String schemeType = drmInitData.schemeType;

                playerActivity.drmScheme = schemeType;

            }
        }
    }

    @Override
    public final void onBandwidthEstimate(AnalyticsListener.EventTime event, int loadTimeMs, long bytesLoaded, long bitrate) {
        if (bitrate > 0L) {
            // Bits per second are divided by 1000 with integer division, so 2,500,700 gives "2500
            // Kb/s". Zero or negative estimates keep the previous text.
            activity.bitrate = FragmentTransactions.appendToString(new StringBuilder(), bitrate / 1000L, " Kb/s");
        }
    }


    @Override
    public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {

        // Stored as width x height, so 1920 and 1080 give "1920x1080".
        activity.resolution = videoSize.width + "x" + videoSize.height;

    }
}
