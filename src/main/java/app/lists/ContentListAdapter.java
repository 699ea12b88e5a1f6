package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.play_billing.w1_2;

import app.api.ApiCallback;
import app.player.listeners.MovieListFragment;

import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import v1.X_2;

public final class ContentListAdapter extends RealmListAdapter {
    public final int kind;
    public Context context;
    public int selectedPosition = -1;
    public Object host;

    public ContentListAdapter(RealmResults results, int kind) {
        super(results, true);
        this.kind = kind;
    }

    @Override
    public final void f(X_2 holder, int position) {
        View row = holder.a;
        if (kind == 0) {
            SeriesViewHolder h = (SeriesViewHolder) holder;
            SeriesModel series = (SeriesModel) adapterData.get(position);
            h.title.setText(series.getName());
            c_2.l(context, h.image, series.getStream_icon(), R.drawable.no_image_header_2v3, R.drawable.no_image_2v3, 710, 960, 40);
            row.setOnClickListener(new ClickHandler(this, position, series, 14));
        } else {
            MovieModel movie = (MovieModel) adapterData.get(position);
            if (kind == 2) {
                MovieViewHolder h = (MovieViewHolder) holder;
                h.titleView.setText(movie.getName());
                h.subtitleView.setText(movie.getRating());
                h.progressBar.setProgress(movie.getPro());
                c_2.l(context, h.posterView, movie.getStreamIcon(), R.drawable.no_image_header_2v3, R.drawable.no_image_2v3, 710, 960, 40);
            } else {
                MovieCardHolder h = (MovieCardHolder) holder;
                h.title.setText(movie.getName());
                c_2.l(context, h.image, movie.getStreamIcon(), R.drawable.no_image_header_2v3, R.drawable.no_image_2v3, 710, 960, 40);
            }
            row.setOnClickListener(new ClickHandler(this, position, movie, 15));
            row.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    MovieListFragment fragment = (MovieListFragment) ((ApiCallback) host).host;
                    fragment.focusPositions[1] = position;
                    fragment.focusedRow = 1;
                }
            });
        }
        row.setSelected(selectedPosition == position);
    }

    @Override
    public final X_2 g(ViewGroup parent) {
        if (kind == 2) {
            return new MovieViewHolder(w1_2.c(parent, R.layout.row_movie_progress, parent, false));
        }
        View v = w1_2.c(parent, R.layout.row_movies_recycle, parent, false);
        if (kind == 0) {
            SeriesViewHolder h = new SeriesViewHolder(v);
            h.title = v.findViewById(R.id.name);
            h.image = v.findViewById(R.id.image);
            return h;
        }
        return new MovieCardHolder(v);
    }
}
