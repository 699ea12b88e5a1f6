package analytics;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

public interface PlaybackListener {
    void onEvent(String sessionId);

    void onVideoSizeChanged(VideoSize videoSize);

    void onPlayerError(PlaybackException error);

    void onVideoDisabled(DecoderCounters counters);

    void onLoadError(MediaLoadData loadData);
}
