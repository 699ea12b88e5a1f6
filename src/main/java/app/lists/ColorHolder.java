package app.lists;

import android.view.View;
import android.widget.ImageView;

import app.recycler.RecyclerHolder;

public final class ColorHolder extends RecyclerHolder {
    public ImageView swatch;
    public ImageView checkIcon;

    public ColorHolder(View v) {
        super(v);
    }
}
