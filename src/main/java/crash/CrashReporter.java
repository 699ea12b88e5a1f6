package crash;

import crashcore.ReporterCore;

public final class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();
    public final ReporterCore core = new ReporterCore();

    public static CrashReporter getInstance() {
        return instance;
    }
}
