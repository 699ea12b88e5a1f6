package app.dialog;

import android.widget.Button;

public class ThreeButtonDialog extends androidx.fragment.app.m_2 {
    public Button firstButton, secondButton, thirdButton;
}
