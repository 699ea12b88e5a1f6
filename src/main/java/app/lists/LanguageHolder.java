/*
 * Holder for a single checked label, filled by the adapter that inflates it.
 */
package app.lists;

import android.view.View;
import android.widget.CheckedTextView;

import app.recycler.RecyclerHolder;

public final class LanguageHolder extends RecyclerHolder {
    public CheckedTextView label;
    public LanguageHolder(View v) { super(v); }
}
