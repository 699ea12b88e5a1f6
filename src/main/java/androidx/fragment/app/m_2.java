package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends DialogFragment {
    public android.app.Dialog u0;

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        u0 = super.onCreateDialog(savedInstanceState);
        return u0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v(savedInstanceState);
    }

    public void v(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final void R() {
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public final void P(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void S(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final FragmentManager i() {
        return getChildFragmentManager();
    }

    public final Context j() {
        return getContext();
    }

    public final Resources m() {
        return getResources();
    }

    public final void O(Intent intent) {
        startActivity(intent);
    }
}
