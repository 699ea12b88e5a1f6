package textfield;

import android.view.View;
import android.widget.EditText;

import app.dialog.ClickListener;

public final class ClearTextDelegate {
    public final EditText editText;
    public final View icon;

    public ClearTextDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ClickListener(13, this));
        refreshIconState();
    }

    public final void refreshIconState() {
        icon.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
