/*
 * Receives the index of the option picked in the resolution dialog.
 */
package app.dialog;

public interface ResolutionSelectListener {
    void onSelected(int index);
}
