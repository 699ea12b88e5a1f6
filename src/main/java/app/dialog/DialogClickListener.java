/*
 * Dismisses the account info dialog when a view wired with action 0 or 1 is clicked; any other
 * action code makes the click do nothing.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AccountInfoFragment host;

    public DialogClickListener(AccountInfoFragment accountFragment, int actionId) {
        action = actionId;
        host = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                host.dismiss();
                return;
            case 1:
                host.dismiss();
                return;
            default:
                return;
        }
    }
}
