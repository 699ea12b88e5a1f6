package widgets;

import android.app.Dialog;
import android.view.View;

import iptv.smarters.youtivi.base.helper.ActionCallback;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActionCallback callback;
    public final int which;

    public ConfirmClickListener(Dialog dialog, ActionCallback callback, int which) {
        this.dialog = dialog;
        this.callback = callback;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (which == 0) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }
}
