package app.results;

import io.realm.Realm;

public final class ResultWrapper implements Realm.Transaction.OnSuccess {
    public final int kind;
    public final Runnable callback;

    public ResultWrapper(int kind, Runnable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        callback.run();
    }
}
