package crashcore;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReporterCore {
    public final Workers workers = new Workers();
    public final List<String> messages = new ArrayList<>();

    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }

    public synchronized void log(String message) {
        messages.add(message);
        Log.w("CrashReporter", message);
    }
}
