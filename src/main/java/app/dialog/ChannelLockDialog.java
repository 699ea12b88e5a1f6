package app.dialog;

public class ChannelLockDialog extends PinEntryFragment {
    public static ChannelLockDialog newInstance(String pin) {
        ChannelLockDialog dialog = new ChannelLockDialog();
        dialog.pin = pin;
        return dialog;
    }
}
