package playercontrols;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickListener;

import v1.X_2;

public final class TextTrackAdapter extends RecyclerView.Adapter<X_2> {
    public final ControlsView controls;

    public TextTrackAdapter(ControlsView controls) {
        this.controls = controls;
    }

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
        ((TextView) holder.a).setText("Off");
        holder.a.setOnClickListener(new ClickListener(19, this));
    }
}
