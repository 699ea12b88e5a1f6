/*
 * Scrolls a grid to a stored position and gives focus to the item view there, logging when that
 * position has no view holder. first holds the owning fragment and second holds the grid. Type 0
 * pairs a movie list fragment with a vertical grid, type 1 a horizontal list fragment with a
 * horizontal grid, and type 2 a series list fragment with a vertical grid. Any other type does
 * nothing.
 */
package app.player.listeners;

import android.util.Log;

import app.rows.HorizontalListFragment;

import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;


import androidx.recyclerview.widget.RecyclerView;

public final class TaskRunnable implements Runnable {

    public final int type;
    /**
     * The owning fragment, read only for its focusedRow in the log message.
     */
    public final Object first;
    public final int position;
    public final Object second;

    public TaskRunnable(Object first, int position, Object second, int type) {
        this.type = type;
        this.first = first;
        this.position = position;
        this.second = second;
    }

    /**
     * Both constructors fill the same fields and differ only in where the position argument sits.
     */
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

                // scrollToPosition takes effect on the next layout pass, so a position that was
                // off-screen may have no view holder yet when it is looked up just below, and the
                // else branch then only logs.
                gridView.getLayoutManager().scrollToPosition(position);

                // Find the ViewHolder at the given position
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) gridView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    viewHolder.itemView.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + fragment.focusedRow);
                }
                break;
            case 1:
                final HorizontalListFragment dFragment = ((HorizontalListFragment) first);
                final LiveHorizontalGridView dGridView = ((LiveHorizontalGridView) second);

                // The same scroll-then-focus steps as type 0, on a horizontal row grid.
                dGridView.getLayoutManager().scrollToPosition(position);

                // Find the ViewHolder at the given position
                RecyclerView.ViewHolder dViewHolder = (RecyclerView.ViewHolder) dGridView.findViewHolderForAdapterPosition(position);
                if (dViewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    dViewHolder.itemView.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + dFragment.focusedRow);
                }
                break;
            case 2:
                final SeriesListFragment sFragment = ((SeriesListFragment) first);
                final LiveVerticalGridView sGridView = ((LiveVerticalGridView) second);

                // The same steps, on the series fragment's vertical grid.
                sGridView.getLayoutManager().scrollToPosition(position);

                // Find the ViewHolder at the given position
                RecyclerView.ViewHolder sViewHolder = (RecyclerView.ViewHolder) sGridView.findViewHolderForAdapterPosition(position);
                if (sViewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    sViewHolder.itemView.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + sFragment.focusedRow);
                }
                break;
        }
    }
}
