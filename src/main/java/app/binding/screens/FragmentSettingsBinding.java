package app.binding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FragmentSettingsBinding extends ViewDataBinding {

    public FragmentSettingsBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
