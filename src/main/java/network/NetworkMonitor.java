package network;

public final class NetworkMonitor {
    public final int mode;
    public final Object target;

    public NetworkMonitor(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
