/*
 * Declares a single callback that cancels work, given the CancellationException cause.
 */
package app.waiter;

import java.util.concurrent.CancellationException;

public interface CancelHandler {
    void cancel(final CancellationException cause);
}
