package iptv.smarters.youtivi.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class LiveVerticalGridView extends LiveGridView {
    public LiveVerticalGridView(Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 1));
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1));
    }
}
