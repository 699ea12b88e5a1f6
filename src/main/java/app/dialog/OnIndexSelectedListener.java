/*
 * Callback that receives the position a user chose from an option list.
 */
package app.dialog;

public interface OnIndexSelectedListener {
    public void onIndexSelected(int index);
}
