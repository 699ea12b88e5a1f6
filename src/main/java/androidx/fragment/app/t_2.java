package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class t_2 extends Fragment {
    public boolean R;
    public Bundle u;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        u = args;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        x();
    }

    public void x() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y();
    }

    public void y() {
    }

    @Override
    public void onPause() {
        super.onPause();
        B();
    }

    public void B() {
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    public void C() {
    }

    @Override
    public void onStop() {
        super.onStop();
        F();
    }

    public void F() {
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

    public final Context getContextOrNull() {
        return getContext();
    }

    public final FragmentManager l() {
        return getParentFragmentManager();
    }

    public final Resources m() {
        return getResources();
    }

    public final FragmentActivity I() {
        return requireActivity();
    }

    public final Context J() {
        return requireContext();
    }

    public final void N(Bundle args) {
        setArguments(args);
    }

    public final void O(Intent intent) {
        startActivity(intent);
    }
}
