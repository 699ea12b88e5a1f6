package iptv.smarters.youtivi.base.view;

import android.content.Context;
import android.util.AttributeSet;

public class LiveHorizontalGridView extends LiveGridView {
    public LiveHorizontalGridView(Context context) {
        super(context);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
