package app.dialog;

public class MessageDialog extends androidx.fragment.app.DialogFragment {
}
