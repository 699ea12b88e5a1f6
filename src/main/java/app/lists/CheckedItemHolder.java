/*
 * Holder for a row with two CheckedTextView fields, which the code creating it must assign.
 */
package app.lists;

import android.view.View;
import android.widget.CheckedTextView;

import app.recycler.RecyclerHolder;

public final class CheckedItemHolder extends RecyclerHolder {
    public CheckedTextView label;
    public CheckedTextView checkedText;
    public CheckedItemHolder(View v) { super(v); }
}
