package app.dialog;

import android.widget.Button;

public class ButtonRowDialog extends androidx.fragment.app.m_2 {
    public Button leftButton, middleButton, rightButton;
}
