package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EpgListAdapter extends RecyclerView.Adapter<RecyclerHolder> {

    public final void c() {
        notifyDataSetChanged();
    }

    public final void d(int position) {
        notifyItemChanged(position);
    }
}
