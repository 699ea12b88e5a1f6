/*
 * Wraps a kotlinx Waiter in an immutable holder whose string form names the wrapped waiter.
 */
package app.waiter;

import kotlinx.coroutines.Waiter;

public final class WaiterHolder {

    public final Waiter waiter;

    public WaiterHolder(final Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + waiter + ')';
    }
}
