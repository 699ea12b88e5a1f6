package app.dialog;

public interface PlaylistRequestCallback {
    void P(boolean allowStateLoss, boolean fromOnDismiss);
}
