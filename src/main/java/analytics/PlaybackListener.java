package analytics;

public interface PlaybackListener {
    void onEvent(String sessionId);
}
