/*
 * Connects Android service binding callbacks to a BillingClient and its
 * BillingClientStateListener. On connection it stores the binder's interface on the client and
 * submits a setup task with a 30-second timeout, and both routes report through deliverResult. On
 * disconnection or binding death it logs the event, resets connectionState to 0, and asks the
 * listener to reconnect. In this class connectionState and client.service are read and changed
 * only while holding client.lock, and listener callbacks are made after the lock is released.
 */
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClient client;
    public final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClient client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Used as the callback for both the setup task and its timeout task; while connectionState is
     * 3 the result is dropped and the listener is not called.
     */
    public final void deliverResult(BillingResult result) {
        synchronized (client.lock) {
            if (client.connectionState == 3) {
                return;
            }
        }
        listener.onBillingSetupFinished(result);
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        Log.w("BillingClient", "Billing service died.");
        // Logging sits in its own try/catch, so a failure while logging cannot stop the state
        // reset and listener notification that follow.
        try {
            boolean isInitializing;
            BillingClient client = this.client;
            synchronized (client.lock) {
                isInitializing = client.connectionState == 1;
            }
            if (isInitializing) {
                client.logFailure(122, 6, null);
            } else {
                this.client.logEvent("Billing service died.");
            }
        } catch (Throwable th) {
            Log.w("BillingClient", "Unable to log.", th);
        }
        synchronized (this.client.lock) {
            BillingClient client = this.client;
            // Returns without notifying when the state is already 0 or 3, so a death event that
            // arrives after the state has been reset produces no second disconnect callback.
            if (client.connectionState == 3 || client.connectionState == 0) {
                return;
            }
            client.setConnectionState(0);
            // Only binding death clears the stored service; onServiceDisconnected changes the
            // state and leaves client.service in place.
            this.client.clearService();
        }
        this.listener.onBillingServiceDisconnected();
        Log.w("BillingManager", "Billing service disconnected. Will need to reconnect.");
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.v("BillingClient", "Billing service connected.");
        synchronized (client.lock) {
            if (client.connectionState == 3) {
                return;
            }
            final BillingClient client = this.client;
            IInterface billingService;
            // A null binder is stored as a null service.
            if (service == null) {
                billingService = null;
            } else {
                // A non-null local interface is used directly; otherwise the binder is wrapped in
                // BillingClient.ServiceProxy under the same descriptor.
                IInterface queryLocalInterface = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
                if (queryLocalInterface != null) {
                    billingService = queryLocalInterface;
                } else {
                    billingService = new BillingClient.ServiceProxy(service, "com.android.vending.billing.IInAppBillingService");
                }
            }
            client.service = billingService;
        }
        // The setup task is submitted after the lock is released, so deliverResult can take the
        // lock again when it runs.
        BillingClient client2 = this.client;
        // A null result means the setup task could not be scheduled
        if (BillingClient.submit(client2.setupTask(this::deliverResult), 30000L, client2.timeoutTask(this::deliverResult), client2.handler(), client2.executor()) == null) {
            BillingClient client3 = this.client;
            // The listener still gets a setup outcome, the disconnected result, through the same
            // deliverResult path.
            BillingResult result = client3.disconnectedResult();
            client3.logFailure(25, 6, result);
            deliverResult(result);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.w("BillingClient", "Billing service disconnected.");
        try {
            boolean isInitializing;
            BillingClient client = this.client;
            synchronized (client.lock) {
                isInitializing = client.connectionState == 1;
            }
            if (isInitializing) {
                client.logFailure(121, 6, null);
            } else {
                this.client.logEvent("Billing service disconnected.");
            }
        } catch (Throwable th) {
            Log.w("BillingClient", "Unable to log.", th);
        }
        synchronized (this.client.lock) {
            BillingClient client = this.client;
            // Unlike onBindingDied, a state already at 0 is not skipped, so the listener is
            // notified on every disconnect unless the state is 3.
            if (client.connectionState == 3) {
                return;
            }
            client.setConnectionState(0);
        }
        this.listener.onBillingServiceDisconnected();
        Log.w("BillingManager", "Billing service disconnected. Will need to reconnect.");
    }
}
