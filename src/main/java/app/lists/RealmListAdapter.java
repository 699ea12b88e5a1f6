package app.lists;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public abstract class RealmListAdapter extends v1.y_2 {
    public final boolean autoUpdate;
    public RealmResults adapterData;
    public final RealmChangeListener listener = new RealmChangeListener() {
        @Override
        public void onChange(Object results) {
            c();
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
    public int a() {
        return isDataValid() ? adapterData.size() : 0;
    }
}
