package app.player;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;

public final class OptionHolder extends RecyclerHolder {
    public final TextView label;
    public final View indicator;

    public OptionHolder(View v) {
        super(v);
        label = v.findViewById(R.id.titleText);
        indicator = v.findViewById(R.id.indicator);
    }
}
