/*
 * Callback for the exit dialog's two choices: play next or exit.
 */
package app.dialog;

public interface ExitNextListener {
    void onPlayNext();

    void onExit();
}
