package app.waiter;

import java.util.concurrent.CancellationException;

import execution.Context;
import execution.Continuation;
import tasks.AbstractTask;
import tasks.CancellationCause;
import tasks.Completable;
import tasks.Job;
import tasks.Logger;

public final class ResumableTask
        extends AbstractTask
        implements DuplexChannel, TaskHandle {

    public final TaskChannel handler;

    public ResumableTask(final Context context, final TaskChannel handler) {
        super(context, true);
        this.handler = handler;
    }

    @Override
    public final void handleException(final Throwable error, final boolean handled) {
        if (!handler.terminate(error, false)) {
            if (!handled) {
                Logger.report(context, error);
            }
        }
    }

    @Override
    public final Object resume(final Object obj) {
        throw null;
    }

    @Override
    public final void onResult(final Object obj) {
        handler.terminate(null, false);
    }

    @Override
    public final void cancel(final CancellationException cause) {
        final Object state = getState();
        if (!(state instanceof Job)) {
            if (state instanceof Completable) {
                if (((Completable)state).isCompleting()) {
                    return;
                }
            }
            cancelWith(cause == null? new CancellationCause(getName(), null, this) : cause);
        }
    }

    @Override
    public final Object prepareResult(final Continuation continuation, final Object obj) {
        return handler.prepareResult(continuation, obj);
    }

    @Override
    public final void cancelWith(final CancellationException e) {
        handler.terminate(e, true);
        onCancelled(e);
    }
}
