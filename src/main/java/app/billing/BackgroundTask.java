package app.billing;

import E1.i_2;
import E1.k_2;
import E1.w_2;
import J.j0_2;
import J.n0_2;
import iptv.smarters.youtivi.base.helper.BillingListener;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public Object source;
    public Object target;
    public Object extra;

    public BackgroundTask() {
        kind = 2;
    }

    public BackgroundTask(w_2 source, final Object target, final Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    public BackgroundTask(View source, n0_2 unused, final A.j_2 target, final ValueAnimator extra) {
        this.kind = 3;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    public BackgroundTask(
            final L3.b_2 extra,
            final E3.b_2 source,
            final L2.i_2 target) {
        this.kind = 4;
        this.extra = extra;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((w_2) source).y((i_2) target, (BillingListener) extra);
                return;
            case 1:
                ((w_2) source).x((E1.a_2) target, (BillingListener) extra);
                return;
            case 2:
                Object result = null;
                try {
                    result = ((G.d_2) source).call();
                } catch (Exception unused) {
                }
                ((Handler) extra).post(new k_2((G.e_2) target, 6, result));
                return;
            case 3:
                j0_2.h((View) source, (A.j_2) target);
                ((ValueAnimator) extra).start();
                return;
            default:
                final L3.b_2 reporter = (L3.b_2) extra;
                final E3.b_2 cr = (E3.b_2) source;
                L2.i_2 source1 = (L2.i_2) target;
                reporter.b(cr, source1);
                ((AtomicInteger) reporter.i.r).set(0);
                // Backoff delay, capped at one hour, then the thread waits for it
                final double delay = 1000.0 * 60.0 / reporter.a;
                final double delayInMs = Math.min(3600 * 1000.0, Math.pow(reporter.b, reporter.a()) * delay);
                String logString = "Delay for: " + String
                        .format(Locale.US, "%.2f", delayInMs / 1000.0) + " s for report: " + cr.b;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", logString, null);
                }
                try {
                    Thread.sleep((long) delayInMs);
                } catch (InterruptedException unused) {
                }
        }
    }
}
