package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class MovieCardHolder extends RecyclerHolder {
    public final TextView title;
    public final TextView titleView;
    public final ImageView image;
    public final ImageView poster;
    public final View cardView;

    public MovieCardHolder(View v) {
        super(v);
        title = titleView = v.findViewById(iptv.smarters.youtivi.R.id.name);
        image = poster = v.findViewById(iptv.smarters.youtivi.R.id.image);
        cardView = v.findViewById(iptv.smarters.youtivi.R.id.card);
    }
}
