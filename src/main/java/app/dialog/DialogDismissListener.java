package app.dialog;

public interface DialogDismissListener {
    default void onConfirm() {
    }

    default void onDecline() {
    }

    default void onPrepare() {
    }

    default void onCancel() {
    }

    default void onDismiss() {
    }

    default void onDialogCancelled() {
    }
}
