package common;

import crashcore.ReporterCore;

public final class IndexedTask implements Runnable {
    public final ReporterCore core;
    public final int kind;
    public final String message;

    public IndexedTask(ReporterCore core, int kind, String message) {
        this.core = core;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        core.log("Malformed playlist url: " + message);
    }
}
