package lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lists.RealmListAdapter;

import callbacks.Callback3;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.play_billing.w1_2;

import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.SeriesModel;

import v1.X_2;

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
    public final void f(X_2 holder, int position) {
        SeriesModel series = (SeriesModel) adapterData.get(position);
        View row = holder.a;
        ((TextView) row.findViewById(R.id.name)).setText(series.getName());
        c_2.l(context, (ImageView) row.findViewById(R.id.image), series.getStream_icon(), R.drawable.no_image_header_2v3, R.drawable.no_image_2v3, 710, 960, 40);
        row.setOnClickListener(view -> {
            int previous = selectedPosition;
            selectedPosition = position;
            d(previous);
            d(position);
            itemListener.invoke(series, position, true);
        });
        row.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                itemListener.invoke(series, position, false);
            }
        });
        row.setSelected(selectedPosition == position);
    }

    @Override
    public final X_2 g(ViewGroup parent) {
        return new X_2(w1_2.c(parent, R.layout.row_series_card, parent, false));
    }
}
