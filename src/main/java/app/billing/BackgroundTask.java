/*
 * A Runnable that carries one deferred action, chosen by kind: a product-details query or purchase
 * acknowledgement on a BillingClient, a Callable whose result goes to a Consumer on a Handler's
 * thread, starting a ValueAnimator, or sending a crash report and then sleeping for a rate-based
 * backoff. The three Object fields hold the operands, and each constructor fixes kind along with
 * the types it stores. run() casts the fields back according to kind, so a kind that does not
 * match the stored types fails with ClassCastException.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.core.util.Consumer;
import androidx.core.view.WindowInsetsAnimationCompat;

import crash.ReportQueue;
import crash.SessionReport;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * The type of source, target and extra depends on kind; the casts in run() show which type
     * each kind expects.
     */
    public Object source;
    public Object target;
    public Object extra;

    /**
     * Kind 2 leaves every operand null, so the caller must assign source (a Callable), target (a
     * Consumer) and extra (a Handler) before run().
     */
    public BackgroundTask() {
        kind = 2;
    }

    /**
     * Only kinds 0 and 1 read source as a BillingClient; kind 0 expects query params and a details
     * listener, and kind 1 expects acknowledge params and an acknowledge listener.
     */
    public BackgroundTask(BillingClient source, final Object target, final Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    public BackgroundTask(View source, WindowInsetsAnimationCompat unused, final WindowInsetsAnimationCompat.BoundsCompat target, final ValueAnimator extra) {
        this.kind = 3;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    public BackgroundTask(
            final ReportQueue extra,
            final SessionReport source,
            final TaskCompletionSource target) {
        this.kind = 4;
        this.extra = extra;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((BillingClient) source).queryProductDetailsAsync((QueryProductDetailsParams) target, (ProductDetailsResponseListener) extra);
                return;
            case 1:
                ((BillingClient) source).acknowledgePurchase((AcknowledgePurchaseParams) target, (AcknowledgePurchaseResponseListener) extra);
                return;
            case 2:
                Object result = null;
                // Any exception from call() is swallowed and result stays null, so the consumer
                // receives null on failure instead of never being called.
                try {
                    result = ((Callable) source).call();
                } catch (Exception unused) {
                }
                // The lambda can only capture an effectively final variable, so the result is
                // copied to a final local first.
                final Object reply = result;
                ((Handler) extra).post(() -> ((Consumer) target).accept(reply));
                return;
            case 3:
                ((ValueAnimator) extra).start();
                return;
            // Every kind other than 0 to 3 takes this path; the ReportQueue constructor sets kind
            // to 4.
            default:
                final ReportQueue reporter = (ReportQueue) extra;
                final SessionReport report = (SessionReport) source;
                TaskCompletionSource completion = (TaskCompletionSource) target;
                reporter.sendReport(report, completion);
                ((AtomicInteger) reporter.droppedOnDemand).set(0);
                // Backoff delay, capped at one hour, then the thread waits for it
                final double delay = 1000.0 * 60.0 / reporter.ratePerMinute;
                // For example, with ratePerMinute 60 the base delay is 1000 ms, and with base 2
                // and retryStep 3 the result is 2^3 × 1000 = 8000 ms; any larger product is cut to
                // 3,600,000 ms.
                final double delayInMs = Math.min(3600 * 1000.0, Math.pow(reporter.base, reporter.retryStep()) * delay);
                String logString = "Delay for: " + String
                        .format(Locale.US, "%.2f", delayInMs / 1000.0) + " s for report: " + report.sessionId;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", logString, null);
                }
                try {
                    Thread.sleep((long) delayInMs);
                } catch (InterruptedException unused) {
                }
        }
    }
}
