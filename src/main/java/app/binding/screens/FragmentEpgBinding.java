package app.binding.screens;

import android.view.View;

public final class FragmentEpgBinding extends CatchupBinding {

    public FragmentEpgBinding(View root) {
        super(root);
        setRootTag(root);
    }
}
