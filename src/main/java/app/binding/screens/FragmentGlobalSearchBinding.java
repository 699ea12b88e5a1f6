package app.binding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FragmentGlobalSearchBinding extends ViewDataBinding {

    public FragmentGlobalSearchBinding(View root) {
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
