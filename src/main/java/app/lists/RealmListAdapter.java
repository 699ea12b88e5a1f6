package app.lists;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public abstract class RealmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean d;
    public RealmResults g;
    public final RealmChangeListener listener = new RealmChangeListener() {
        @Override
        public void onChange(Object results) {
            notifyDataSetChanged();
        }
    };

    public RealmListAdapter(RealmResults data, boolean autoUpdate) {
        this.g = data;
        this.d = autoUpdate;
        if (autoUpdate && l()) {
            j(data);
        }
    }

    public final boolean l() {
        return g != null;
    }

    public final void j(RealmResults results) {
        results.addChangeListener(listener);
    }

    public final void m(RealmResults results) {
        results.removeAllChangeListeners();
    }

    @Override
    public int getItemCount() {
        return l() ? g.size() : 0;
    }
}
