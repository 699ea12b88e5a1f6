/*
 * Runs as a kotlinx coroutine that forwards its lifecycle to a TaskChannel. Completion,
 * cancellation and failure each end in a terminate call on the handler, and result preparation is
 * passed to it unchanged. cancelInternal terminates the handler before cancelling the coroutine
 * itself.
 */
package app.waiter;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobCancellationException;

public final class ResumableTask
        extends AbstractCoroutine
        implements DuplexChannel, TaskHandle {

    public final TaskChannel handler;

    public ResumableTask(final CoroutineContext context, final TaskChannel handler) {
        super(context, true, true);
        this.handler = handler;
    }

    @Override
    public final void onCancelled(final Throwable error, final boolean handled) {
        // The error reaches the context's exception handler only when terminate returns false and
        // the coroutine has not already handled it.
        if (!handler.terminate(error, false)) {
            if (!handled) {
                CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), error);
            }
        }
    }

    @Override
    public final Object resume(final Object obj) {
        throw null;
    }

    @Override
    public final void onCompleted(final Object obj) {
        handler.terminate(null, false);
    }

    @Override
    public final void cancel(final CancellationException cause) {
        // A repeat cancel is ignored once cancelled; a null cause becomes a
        // JobCancellationException carrying this coroutine's cancellation message.
        if (!isCancelled()) {
            cancelInternal(cause == null? new JobCancellationException(cancellationExceptionMessage(), null, this) : cause);
        }
    }

    @Override
    public final Object prepareResult(final Continuation continuation, final Object obj) {
        return handler.prepareResult(continuation, obj);
    }

    @Override
    public final void cancelInternal(final Throwable e) {
        // The handler is terminated, with the flag set, before the coroutine is cancelled.
        handler.terminate(e, true);
        cancelCoroutine(e);
    }
}
