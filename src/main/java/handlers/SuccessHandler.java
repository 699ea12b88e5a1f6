package handlers;

import io.realm.Realm;

public final class SuccessHandler implements Realm.Transaction.OnSuccess {
    public final int kind;
    public final Runnable callback;

    public SuccessHandler(int kind, Runnable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        callback.run();
    }
}
