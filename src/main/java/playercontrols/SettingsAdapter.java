package playercontrols;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsAdapter extends RecyclerView.Adapter<SettingsViewHolder> {
    public final ControlsView controls;
    public final String[] texts;
    public final String[] subtexts;

    public SettingsAdapter(ControlsView controls, String[] texts) {
        this.controls = controls;
        this.texts = texts;
        this.subtexts = new String[texts.length];
    }

    @Override
    public final int getItemCount() {
        return texts.length;
    }

    @Override
    public final SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsViewHolder(controls, new TextView(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(SettingsViewHolder holder, int position) {
        holder.text.setText(subtexts[position] == null ? texts[position] : texts[position] + "\n" + subtexts[position]);
    }
}
