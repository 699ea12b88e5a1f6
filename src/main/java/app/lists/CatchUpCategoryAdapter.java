package app.lists;

import android.content.Context;

import callbacks.Callback3;

import java.util.List;

public final class CatchUpCategoryAdapter extends CategoryAdapter {
    public CatchUpCategoryAdapter(Context context, List items, boolean locked, int selectedPosition, Callback3 listener) {
        super(context, items, selectedPosition, locked, listener, 7, 5);
    }
}
