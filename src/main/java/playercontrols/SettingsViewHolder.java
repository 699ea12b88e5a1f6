package playercontrols;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ClickListener;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final ControlsView controls;
    public final TextView text;

    public SettingsViewHolder(ControlsView controls, TextView text) {
        super(text);
        this.controls = controls;
        this.text = text;
        text.setOnClickListener(new ClickListener(18, this));
    }

    public final int getItemPosition() {
        return getAdapterPosition();
    }
}
