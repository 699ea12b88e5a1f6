package playercontrols;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickListener;
import app.recycler.RecyclerHolder;


public abstract class TrackResetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ControlsView controls;
    private final int clickAction;

    TrackResetAdapter(ControlsView controls, int clickAction) {
        this.controls = controls;
        this.clickAction = clickAction;
    }

    public abstract String label();

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(new TextView(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(label());
        holder.itemView.setOnClickListener(new ClickListener(clickAction, this));
    }
}
