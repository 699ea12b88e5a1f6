package app.dialog;

import functions.PairFunction;

public final class SelectionCallback implements PairFunction {
    public final SwitchDispatcher dispatcher;

    public SelectionCallback(int caseId, Object owner) {
        this.dispatcher = new SwitchDispatcher(caseId, owner);
    }

    @Override
    public final Object handle(Object first, Object second) {
        return dispatcher.handle(first, second);
    }
}
