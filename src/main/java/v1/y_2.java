package v1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class y_2 extends RecyclerView.Adapter<X_2> {

    public abstract int a();

    public abstract void f(X_2 holder, int position);

    public abstract X_2 g(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent);
    }

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    public final void c() {
        notifyDataSetChanged();
    }

    public final void d(int position) {
        notifyItemChanged(position);
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
