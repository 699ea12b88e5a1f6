package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class ChannelHolder extends RecyclerHolder {
    public TextView nameText;
    public TextView numberText;
    public ImageView logoImage;
    public ImageView favoriteIcon;
    public ImageView archiveIcon;
    public ImageView lockIcon;

    public ChannelHolder(View v) {
        super(v);
    }
}
