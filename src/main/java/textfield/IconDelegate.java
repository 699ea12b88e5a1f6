package textfield;

import android.view.View;

import app.dialog.ClickListener;

public final class IconDelegate {
    public final Runnable action;

    public IconDelegate(View icon, Runnable action) {
        this.action = action;
        icon.setOnClickListener(new ClickListener(14, this));
    }

    public final void onIconClicked() {
        action.run();
    }
}
