/*
 * Shows a short toast with the given message on the activity. It is posted to the UI thread by
 * GameBridge.showToast for page script.
 */
package iptv.smarters.youtivi.pages.futebol;

import android.widget.Toast;

public class ShowToastRunnable implements Runnable {
    private final FutebolActivity activity;
    private final String message;

    public ShowToastRunnable(FutebolActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
