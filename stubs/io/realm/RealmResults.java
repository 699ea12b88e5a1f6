// Stand-in for Realm's RealmResults: a live list of a query's matches, refreshed after each transaction.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    private final boolean async;

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        this.rows = query.rows();
        this.async = async;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    void refresh() {
        rows = query.rows();
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        synchronized (Realm.class) {
            Realm.WATCHED.add(this);
        }
        if (async) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onChange(this));
        }
    }

    public boolean load() {
        return true;
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        synchronized (Realm.class) {
            Realm.WATCHED.remove(this);
        }
    }

    public void deleteAllFromRealm() {
        synchronized (Realm.class) {
            Realm.table(query.clazz).removeAll(rows);
        }
        rows = new ArrayList<>();
    }
}
