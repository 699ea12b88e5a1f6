package crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReportQueue {
    public final double ratePerMinute;
    public final double base;
    public final AtomicInteger droppedOnDemand = new AtomicInteger();
    public int sent;

    public ReportQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public final void sendReport(SessionReport report, TaskCompletionSource source) {
        CrashReporter.getInstance().core.log("Report sent: " + report.sessionId);
        sent++;
        source.trySetResult(report);
    }

    public final int retryStep() {
        return Math.min(100, sent);
    }
}
