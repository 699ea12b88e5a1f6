package app.dialog;

import android.widget.Button;

public class ButtonRowDialog extends androidx.fragment.app.DialogFragment {
    public Button leftButton, middleButton, rightButton;
}
