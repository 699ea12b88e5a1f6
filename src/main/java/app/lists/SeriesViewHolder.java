package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;

public final class SeriesViewHolder extends RecyclerHolder {
    public TextView title;
    public ImageView image;
    public final View cardView;

    public SeriesViewHolder(View v) {
        super(v);
        cardView = v.findViewById(R.id.card);
    }
}
