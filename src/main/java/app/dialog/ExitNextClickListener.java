/*
 * Routes the exit dialog's two buttons: mode 0 asks the listener to play the next item and closes
 * the dialog, and any other mode reports exit without dismissing here.
 */
package app.dialog;

import android.view.View;

public final class ExitNextClickListener implements View.OnClickListener {
    public final int mode;

    public final ExitNextDialogFragment owner;
    public ExitNextClickListener(ExitNextDialogFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                ExitNextDialogFragment fragment = owner;
                fragment.listener.onPlayNext();
                fragment.dismiss();
                break;
            default:
                owner.listener.onExit();
        }
    }
}
