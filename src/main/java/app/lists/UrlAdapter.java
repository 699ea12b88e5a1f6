package app.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.Callback3;

import com.google.android.gms.internal.play_billing.w1_2;

import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.AppInfoModel;

import java.util.List;

public final class UrlAdapter extends RecyclerAdapter {
    public List urls;
    public Callback3 callback;
    public Listener listener;

    public interface Listener {
        void onItemSelected(Object item, int position, boolean clicked);
    }

    @Override
    public final int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        TitleHolder h = (TitleHolder) holder;
        h.title.setText(((AppInfoModel.UrlModel) urls.get(position)).getName());
        h.itemView.setOnClickListener(new ModeClickListener(this, position, 4));
        h.itemView.setOnFocusChangeListener(new ItemFocusListener(this, position, 0));
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        View v = w1_2.c(parent, R.layout.row_options, parent, false);
        TitleHolder h = new TitleHolder(v);
        h.title = v.findViewById(R.id.name);
        return h;
    }

    public static final class TitleHolder extends RecyclerHolder {
        public TextView title;

        public TitleHolder(View v) {
            super(v);
        }
    }
}
