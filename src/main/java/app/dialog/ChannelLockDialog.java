package app.dialog;

import android.os.Bundle;

public class ChannelLockDialog extends PinEntryFragment {
    public PinEntryListener unlockListener;

    public static ChannelLockDialog newInstance(String pin) {
        ChannelLockDialog dialog = new ChannelLockDialog();
        dialog.pin = pin;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = unlockListener;
    }
}
