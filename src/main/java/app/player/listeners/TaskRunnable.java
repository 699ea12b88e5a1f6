package app.player.listeners;

import android.util.Log;

import app.rows.HorizontalListFragment;

import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;

import java.util.concurrent.CopyOnWriteArraySet;

import v1.X_2;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final int position;
    public final Object second;

    public TaskRunnable(Object object, int i, Object obj2, int i1) {
        this.type = i1;
        this.first = object;
        this.position = i;
        this.second = obj2;
    }

    public TaskRunnable(Object obj, Object obj2, int i, int i1) {
        this.type = i1;
        this.first = obj;
        this.second = obj2;
        this.position = i;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                final MovieListFragment fragment = ((MovieListFragment) first);
                final LiveVerticalGridView gridView = ((LiveVerticalGridView) second);

                gridView.getLayoutManager().F0(position);

                // Find the ViewHolder at the given position
                X_2 viewHolder = gridView.F(position);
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

                dGridView.getLayoutManager().F0(position);

                // Find the ViewHolder at the given position
                X_2 dViewHolder = dGridView.F(position);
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

                sGridView.getLayoutManager().F0(position);

                // Find the ViewHolder at the given position
                X_2 sViewHolder = sGridView.F(position);
                if (sViewHolder != null) {
                    // Set focus on the itemView of the ViewHolder
                    sViewHolder.a.requestFocus();
                } else {
                    Log.d("FocusState", "ViewHolder for position " + position + " not found in GridView " + sFragment.focusedRow);
                }
                break;
            case 3:
                CopyOnWriteArraySet<k0.p_2> set = (CopyOnWriteArraySet<k0.p_2>) first;
                k0.n_2 event = (k0.n_2) second;
                for (k0.p_2 iterator : set) {
                    if (!iterator.d) {
                        int i = position;
                        if (i != -1) {
                            iterator.b.add(i);
                        }

                        iterator.c = true;
                        event.invoke(iterator.a);
                    }
                }
                return;
            case 4:
                t1.a_2 source = (t1.a_2) first;
                source.b.f(position, second);
                break;
            default:
                u0.m_2 dispatcher = (u0.m_2) first;
                u0.n_2 listener = (u0.n_2) second;
                listener.onDrmSessionAcquired(dispatcher.a, dispatcher.b, position);
                break;
        }
    }
}
