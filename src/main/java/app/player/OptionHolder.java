package app.player;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class OptionHolder extends RecyclerHolder {
    public final TextView label;
    public final View indicator;

    public OptionHolder(View v) {
        super(v);
        label = v.findViewById(iptv.smarters.youtivi.R.id.titleText);
        indicator = v.findViewById(iptv.smarters.youtivi.R.id.indicator);
    }
}
