package callbacks;

import io.realm.Realm;

public final class ResultCallback implements Realm.Transaction.OnSuccess {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
    }
}
