package app.lists;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import media.MediaItemCallback;

public final class ItemTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MultiTypeMediaAdapter owner;
    public final Object holder;
    public final Object item;
    public final int position;

    public ItemTouchListener(MultiTypeMediaAdapter owner, Object holder, Object item, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TextView title;
        View card;
        if (kind == 0) {
            title = ((ChannelViewHolder) holder).title;
            card = ((ChannelViewHolder) holder).itemView;
        } else if (kind == 1) {
            title = ((SeriesViewHolder) holder).title;
            card = ((SeriesViewHolder) holder).cardView;
        } else {
            title = ((MovieCardHolder) holder).title;
            card = ((MovieCardHolder) holder).cardView;
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            card.setScaleX(0.95f);
            card.setScaleY(0.95f);
            title.setSelected(false);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            card.setScaleX(1.0f);
            card.setScaleY(1.0f);
            title.setSelected(true);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            card.setScaleX(0.95f);
            card.setScaleY(0.95f);
            title.setSelected(false);
            ((MediaItemCallback) owner.listener).dispatch(item, position, true);
        }
        return false;
    }
}
