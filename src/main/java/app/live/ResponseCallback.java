package app.live;

import app.callbacks.ChannelsCallback;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ResponseCallback implements RealmChangeListener {
    public final ChannelsCallback callback;
    public final int kind;

    public ResponseCallback(ChannelsCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChange(Object results) {
        callback.call();
        ((RealmResults) results).removeAllChangeListeners();
    }
}
