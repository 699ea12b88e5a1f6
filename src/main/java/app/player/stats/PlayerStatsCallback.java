package app.player.stats;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public interface PlayerStatsCallback extends AnalyticsListener {

    void onBandwidthEstimate(PlaybackEventInfo eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    void onDrmSessionAcquired();

    void onVideoSizeChanged(VideoSize videoSize);

    void onRatingText(String rating);

    @Override
    default void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        onBandwidthEstimate(new PlaybackEventInfo(eventTime), totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    default void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime, int state) {
        onDrmSessionAcquired();
    }

    @Override
    default void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        onVideoSizeChanged(videoSize);
    }
}
