package iptv.smarters.youtivi.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiveGridView extends RecyclerView {
    public int numColumns = 1;
    public boolean loop;

    public LiveGridView(Context context) {
        super(context);
    }

    public LiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, this instanceof LiveHorizontalGridView ? HORIZONTAL : VERTICAL, false));
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        setLayoutManager(new GridLayoutManager(getContext(), numColumns));
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }
}
