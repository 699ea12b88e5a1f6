package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class ItemViewHolder extends RecyclerHolder {

    public ImageView iconView;

    public TextView labelView;
    public ImageView image;
    public TextView title;
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
