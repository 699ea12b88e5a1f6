package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.RecyclerHolder;

public final class ItemViewHolder extends RecyclerHolder {

    public ImageView iconView;

    public TextView labelView;
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
