/*
 * Declares a single callback with no arguments and no result, usable as a lambda.
 */
package app.dialog;

public interface DialogCallback {
	void run();
}
