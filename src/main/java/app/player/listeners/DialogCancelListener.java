package app.player.listeners;

import android.content.DialogInterface;

public final /* synthetic */ class DialogCancelListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;

    public /* synthetic */ DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                break;
            case 1:
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.cancel();
                break;
        }
    }
}
