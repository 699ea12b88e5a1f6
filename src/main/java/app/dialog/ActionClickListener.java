/*
 * Routes clicks from the activation dialog's views to one of several actions, chosen by an integer
 * code fixed at construction, each acting on the ActivationFragment it holds. Codes 0 to 2 leave
 * the dialog: 0 opens the login screen, 1 stops loading and 2 reloads content through the
 * controller's content loader, and each then dismisses. Code 3 starts the fragment's license
 * status check. Code 4 copies the shown address to the clipboard, and any other code copies the
 * device key.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.renvavo.ibo4k.twake.XUtilits;

import iptv.smarters.youtivi.base.HostActivity;

import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.base.helper.StatusChecker;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ActivationFragment fragment;

    public ActionClickListener(ActivationFragment activation, int actionId) {
        action = actionId;
        fragment = activation;
    }

    @Override
    public final void onClick(View view) {
        // Codes as ActivationFragment wires them: 0 primary button, 1 cancel, 2 reload, 3 pay, 4
        // address copy icon, 5 the second copy icon.
        switch (action) {
            case 0:
                ActivationFragment fragment = this.fragment;
                HostActivity host = (HostActivity) fragment.getActivity();
                // Without an attached activity nothing happens and the dialog stays open.
                if (host != null) {
                    XUtilits.openActivity(host, "com.renvavo.ibo4k.login.activity.login");
                    fragment.dismiss();
                }
                return;
            case 1:
                fragment = this.fragment;
                ContentLoader loader = (ContentLoader) fragment.controller.contentLoader;
                loader.stopLoading();
                fragment.dismiss();
                return;
            case 2:
                fragment = this.fragment;
                loader = (ContentLoader) fragment.controller.contentLoader;
                loader.reloadContent();
                fragment.dismiss();
                return;
            case 3:
                StatusChecker statusChecker = this.fragment.licenseChecker;
                statusChecker.check();
                return;
            case 4:
                fragment = this.fragment;
                Context context = fragment.getContext();
                String textContent = fragment.addressValueView.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // When the clipboard service is unavailable, both the copy and the toast are
                // skipped without notice.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("Copied Text", textContent);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
                return;
            // Any code not listed above, including 5, copies the device key text instead of the
            // address.
            default:
                fragment = this.fragment;
                context = fragment.getContext();
                textContent = fragment.deviceKeyValueView.getText().toString();
                clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("Copied Text", textContent);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
