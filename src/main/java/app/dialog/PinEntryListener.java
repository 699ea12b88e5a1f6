/*
 * Callback for the outcomes of PIN entry: confirmed, cancelled or changed.
 */
package app.dialog;

public interface PinEntryListener {
    void onPinConfirmed();

    void onPinCancelled();

    void onPinChanged();
}
