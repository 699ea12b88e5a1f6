package app.lists;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public abstract class RealmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean autoUpdate;
    public RealmResults adapterData;
    public final RealmChangeListener listener = new RealmChangeListener() {
        @Override
        public void onChange(Object results) {
            notifyDataSetChanged();
        }
    };

    public RealmListAdapter(RealmResults data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
        if (autoUpdate && isDataValid()) {
            addListener(data);
        }
    }

    public final boolean isDataValid() {
        return adapterData != null;
    }

    public final void addListener(RealmResults results) {
        results.addChangeListener(listener);
    }

    public final void removeListener(RealmResults results) {
        results.removeAllChangeListeners();
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }
}
