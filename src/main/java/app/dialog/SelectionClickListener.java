/*
 * Handles the selection dialog's buttons: mode 0 reports the fragment's selectedIndex, as it
 * stands at click time, to the listener and closes the dialog; any other mode only closes it.
 */
package app.dialog;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;

    public final SelectionDialogFragment owner;
    public SelectionClickListener(SelectionDialogFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                SelectionDialogFragment fragment = owner;
                fragment.listener.onSelected(fragment.selectedIndex);
                fragment.dismiss();
                break;
            default:
                owner.dismiss();
        }
    }
}
