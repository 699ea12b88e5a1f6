// Stand-in for Realm's RealmChangeListener: told of a result set when it is loaded and when a transaction changes it.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
