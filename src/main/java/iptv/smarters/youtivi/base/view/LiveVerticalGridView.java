package iptv.smarters.youtivi.base.view;

import android.content.Context;
import android.util.AttributeSet;

public class LiveVerticalGridView extends LiveGridView {
    public LiveVerticalGridView(Context context) {
        super(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
