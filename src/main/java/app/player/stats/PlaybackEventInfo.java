package app.player.stats;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaybackEventInfo {
    public final AnalyticsListener.EventTime eventTime;

    public PlaybackEventInfo(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
