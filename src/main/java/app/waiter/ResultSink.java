/*
 * Contract to prepare a result for a Continuation and to resume with a value.
 */
package app.waiter;

import kotlin.coroutines.Continuation;

public interface ResultSink {
    Object prepareResult(final Continuation continuation, final Object obj);
    Object resume(final Object obj);
}
