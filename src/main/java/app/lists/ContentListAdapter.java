package app.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.api.ApiCallback;
import app.player.listeners.MovieListFragment;

import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import androidx.recyclerview.widget.RecyclerView;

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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        if (kind == 0) {
            SeriesViewHolder h = (SeriesViewHolder) holder;
            SeriesModel series = (SeriesModel) adapterData.get(position);
            h.title.setText(series.getName());
            Glide.with(context).load(series.getStream_icon()).placeholder(R.drawable.no_image_header_2v3).error(R.drawable.no_image_2v3).override(710, 960).transform(new CenterCrop(), new RoundedCorners(40)).into(h.image);
            row.setOnClickListener(new ClickHandler(this, position, series, 14));
        } else {
            MovieModel movie = (MovieModel) adapterData.get(position);
            if (kind == 2) {
                MovieViewHolder h = (MovieViewHolder) holder;
                h.titleView.setText(movie.getName());
                h.subtitleView.setText(movie.getRating());
                h.progressBar.setProgress(movie.getPro());
                Glide.with(context).load(movie.getStreamIcon()).placeholder(R.drawable.no_image_header_2v3).error(R.drawable.no_image_2v3).override(710, 960).transform(new CenterCrop(), new RoundedCorners(40)).into(h.posterView);
            } else {
                MovieCardHolder h = (MovieCardHolder) holder;
                h.title.setText(movie.getName());
                Glide.with(context).load(movie.getStreamIcon()).placeholder(R.drawable.no_image_header_2v3).error(R.drawable.no_image_2v3).override(710, 960).transform(new CenterCrop(), new RoundedCorners(40)).into(h.image);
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 2) {
            return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movie_progress, parent, false));
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movies_recycle, parent, false);
        if (kind == 0) {
            SeriesViewHolder h = new SeriesViewHolder(v);
            h.title = v.findViewById(R.id.name);
            h.image = v.findViewById(R.id.image);
            return h;
        }
        return new MovieCardHolder(v);
    }
}
