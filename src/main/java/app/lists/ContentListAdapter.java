package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.play_billing.w1_2;

import app.recycler.EpgListAdapter;
import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import java.util.List;

public final class ContentListAdapter extends EpgListAdapter {
    public final int kind;
    public Context context;
    public List items;
    public int selectedPosition = -1;
    public Object host;

    public ContentListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        View row = holder.itemView;
        if (kind == 0) {
            SeriesViewHolder h = (SeriesViewHolder) holder;
            SeriesModel series = (SeriesModel) items.get(position);
            h.title.setText(series.getName());
            c_2.l(context, h.image, series.getStream_icon(), R.drawable.no_image_header_2v3, R.drawable.no_image_2v3, 710, 960, 40);
            row.setOnClickListener(new ClickHandler(this, position, series, 14));
        } else {
            MovieCardHolder h = (MovieCardHolder) holder;
            MovieModel movie = (MovieModel) items.get(position);
            h.title.setText(movie.getName());
            c_2.l(context, h.image, movie.getStreamIcon(), R.drawable.no_image_header_2v3, R.drawable.no_image_2v3, 710, 960, 40);
            row.setOnClickListener(new ClickHandler(this, position, movie, 15));
        }
        row.setSelected(selectedPosition == position);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent) {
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
