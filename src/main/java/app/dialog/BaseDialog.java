package app.dialog;

import android.os.Bundle;

public class BaseDialog extends androidx.fragment.app.m_2 {
    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        R();
    }
}
