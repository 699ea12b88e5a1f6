package app.callbacks;

public interface ChannelsCallback {
    Object call();

    default void onDataChanged() {
        call();
    }
}
