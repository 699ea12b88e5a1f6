package app.waiter;

import execution.Continuation;

public interface ResultSink {
    Object prepareResult(final Continuation continuation, final Object obj);
    Object resume(final Object obj);
}
