package app.lists;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class CategoryHolder extends RecyclerHolder {
    public TextView titleText;

    public CategoryHolder(View v) {
        super(v);
    }
}
