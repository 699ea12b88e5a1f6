// Stand-in for Realm's database (io.realm, an Android-only native library): an in-memory store with real queries and transactions.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {
    static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    static final Set<RealmResults<?>> WATCHED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static Context applicationContext;
    private static Realm instance;

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        TABLES.clear();
        WATCHED.clear();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized Realm getDefaultInstance() {
        if (instance == null) {
            instance = new Realm();
        }
        return instance;
    }

    static synchronized List<Object> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    public void close() {
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
        notifyWatchers();
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        if (onSuccess != null) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onSuccess);
        }
    }

    public <E> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            table(object.getClass()).add(object);
            copied.add(object);
        }
        return copied;
    }

    public void insert(Collection<?> objects) {
        copyToRealm(objects);
    }

    static void notifyWatchers() {
        List<RealmResults<?>> watched;
        synchronized (Realm.class) {
            watched = new ArrayList<>(WATCHED);
        }
        for (RealmResults<?> results : watched) {
            results.refresh();
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
