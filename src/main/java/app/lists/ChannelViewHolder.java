package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class ChannelViewHolder extends RecyclerHolder {
    public TextView title;
    public ImageView image;

    public ChannelViewHolder(View v) {
        super(v);
    }
}
