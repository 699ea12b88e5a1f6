/*
 * Combines a coroutine scope with result preparation and resumption in one handle type.
 */
package app.waiter;

import kotlinx.coroutines.CoroutineScope;

public interface TaskHandle extends CoroutineScope, ResultSink {

}
