package app.player.listeners;

import android.util.Log;

import app.rows.HorizontalListFragment;

import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;


import v1.X_2;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final int position;
    public final Object second;

    public TaskRunnable(Object first, int position, Object second, int type) {
        this.type = type;
        this.first = first;
        this.position = position;
        this.second = second;
    }

    public TaskRunnable(Object first, Object second, int position, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                final MovieListFragment fragment = ((MovieListFragment) first);
                final LiveVerticalGridView gridView = ((LiveVerticalGridView) second);

                gridView.getLayoutManager().scrollToPosition(position);

                // Find the ViewHolder at the given position
                X_2 viewHolder = (X_2) gridView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    viewHolder.a.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + fragment.focusedRow);
                }
                break;
            case 1:
                final HorizontalListFragment dFragment = ((HorizontalListFragment) first);
                final LiveHorizontalGridView dGridView = ((LiveHorizontalGridView) second);

                dGridView.getLayoutManager().scrollToPosition(position);

                // Find the ViewHolder at the given position
                X_2 dViewHolder = (X_2) dGridView.findViewHolderForAdapterPosition(position);
                if (dViewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    dViewHolder.a.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + dFragment.focusedRow);
                }
                break;
            case 2:
                final SeriesListFragment sFragment = ((SeriesListFragment) first);
                final LiveVerticalGridView sGridView = ((LiveVerticalGridView) second);

                sGridView.getLayoutManager().scrollToPosition(position);

                // Find the ViewHolder at the given position
                X_2 sViewHolder = (X_2) sGridView.findViewHolderForAdapterPosition(position);
                if (sViewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    sViewHolder.a.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + sFragment.focusedRow);
                }
                break;
        }
    }
}
