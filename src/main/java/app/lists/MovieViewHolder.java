package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import iptv.smarters.youtivi.R;

import app.recycler.RecyclerHolder;

public final class MovieViewHolder extends RecyclerHolder {
    public final ImageView posterView;
    public final ImageView logoView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView subtitleView;

    public MovieViewHolder(View itemView) {
        super(itemView);
        this.posterView = itemView.findViewById(R.id.mMovieImage);
        this.logoView = itemView.findViewById(R.id.logo);
        this.progressBar = itemView.findViewById(R.id.progress);
        this.titleView = itemView.findViewById(R.id.txt_title);
        this.subtitleView = itemView.findViewById(R.id.txt_subtitle);
    }
}
