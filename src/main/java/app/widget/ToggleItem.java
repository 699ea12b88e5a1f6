package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class ToggleItem extends CheckBox {

    public ToggleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
