package app.live;

import app.callbacks.ChannelsCallback;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class CategoryResultHandler implements RealmChangeListener {
    public final int kind;
    public final ChannelsCallback callback;

    public CategoryResultHandler(int kind, ChannelsCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChange(Object results) {
        callback.call();
        ((RealmResults) results).removeAllChangeListeners();
    }
}
