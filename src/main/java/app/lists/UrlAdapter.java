package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.Callback3;


import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.AppInfoModel;

import java.util.List;

public final class UrlAdapter extends RecyclerView.Adapter<RecyclerHolder> {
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
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_options, parent, false);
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
