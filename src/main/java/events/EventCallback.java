package events;

public interface EventCallback {
}
