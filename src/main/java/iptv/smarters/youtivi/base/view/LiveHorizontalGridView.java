package iptv.smarters.youtivi.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class LiveHorizontalGridView extends LiveGridView {
    public LiveHorizontalGridView(Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 1, HORIZONTAL, false));
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1, HORIZONTAL, false));
    }
}
