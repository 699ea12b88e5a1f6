package app.waiter;

public interface DuplexChannel extends ResultSink, CancelHandler {
}
