package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class FocusToggle extends CheckBox {
    public boolean focused;
    public boolean armed;

    public FocusToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refresh() {
        setActivated(focused);
        refreshDrawableState();
    }
}
