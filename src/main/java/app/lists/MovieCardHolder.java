package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;

public final class MovieCardHolder extends RecyclerHolder {
    public final TextView title;
    public final ImageView image;
    public final View cardView;

    public MovieCardHolder(View v) {
        super(v);
        title = v.findViewById(R.id.name);
        image = v.findViewById(R.id.image);
        cardView = v.findViewById(R.id.card);
    }
}
