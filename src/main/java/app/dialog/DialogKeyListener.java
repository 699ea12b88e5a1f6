package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final KeyListener keyListener;

    public DialogKeyListener(DialogFragment target, int mode) {
        this.keyListener = new KeyListener(target, mode);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyListener.onKey(dialog, keyCode, event);
    }
}
