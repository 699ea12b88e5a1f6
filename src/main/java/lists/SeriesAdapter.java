package lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lists.RealmListAdapter;
import app.recycler.RecyclerHolder;

import callbacks.Callback3;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.SeriesModel;

import androidx.recyclerview.widget.RecyclerView;

public final class SeriesAdapter extends RealmListAdapter {
    public final int kind;
    public Context context;
    public int selectedPosition = -1;
    public Callback3 itemListener;

    public SeriesAdapter(RealmResults results, int kind) {
        super(results, true);
        this.kind = kind;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesModel series = (SeriesModel) adapterData.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.name)).setText(series.getName());
        Glide.with(context).load(series.getStream_icon()).placeholder(R.drawable.no_image_header_2v3).error(R.drawable.no_image_2v3).override(710, 960).transform(new CenterCrop(), new RoundedCorners(40)).into((ImageView) row.findViewById(R.id.image));
        row.setOnClickListener(view -> {
            int previous = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previous);
            notifyItemChanged(position);
            itemListener.dispatch(series, position, true);
        });
        row.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                itemListener.dispatch(series, position, false);
            }
        });
        row.setSelected(selectedPosition == position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_series_card, parent, false));
    }
}
