// Stand-in for Realm's RealmObject: the base of the stored models; an object stays valid while it is in the store.
package io.realm;

public abstract class RealmObject {

    public final boolean isValid() {
        synchronized (Realm.class) {
            return Realm.table(getClass()).contains(this);
        }
    }
}
