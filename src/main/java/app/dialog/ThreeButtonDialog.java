package app.dialog;

import android.widget.Button;

public class ThreeButtonDialog extends androidx.fragment.app.DialogFragment {
    public Button firstButton, secondButton, thirdButton;
}
