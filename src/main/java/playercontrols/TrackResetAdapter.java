package playercontrols;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickListener;

import v1.X_2;

public abstract class TrackResetAdapter extends RecyclerView.Adapter<X_2> {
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
    public final X_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new X_2(new TextView(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(X_2 holder, int position) {
        ((TextView) holder.a).setText(label());
        holder.a.setOnClickListener(new ClickListener(clickAction, this));
    }
}
