package app.live;

public abstract class LiveStreamPlayerFragment extends LiveStreamFragment {
}
