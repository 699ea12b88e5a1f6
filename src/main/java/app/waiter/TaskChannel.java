package app.waiter;

public interface TaskChannel extends DuplexChannel {
    boolean terminate(final Throwable cause, final boolean cancel);
}
