package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class FlagHolder extends RecyclerHolder {
    public ImageView flagImage;
    public TextView labelText;
    public ImageView checkIcon;

    public FlagHolder(View v) {
        super(v);
    }
}
