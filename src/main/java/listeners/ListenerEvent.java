package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
