// Stand-in for Google Play Billing (com.android.billingclient:billing): a client with no purchases; only a test's deliverTestPurchase makes one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import app.billing.BillingServiceConnection;

public class BillingClient {
    private static BillingClient lastClient;
    private final PurchasesUpdatedListener listener;
    private final Set<String> purchaseTokens = new HashSet<>();
    public final Object lock = new Object();
    public final List<String> loggedEvents = new ArrayList<>();
    public int connectionState;
    public IInterface service;
    private Handler handler;
    private ExecutorService executor;

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pending;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pending = params;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (pending == null) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            return new BillingClient(listener);
        }
    }

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        lastClient = this;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        setConnectionState(1);
        new BillingServiceConnection(this, stateListener).onServiceConnected(new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), null);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (connectionState != 2) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), Collections.emptyList());
            return;
        }
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            list.add(new ProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (connectionState != 2) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "not purchased"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (connectionState != 2) {
            responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"));
        } else if (purchaseTokens.contains(params.purchaseToken)) {
            responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
        } else {
            responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not purchased"));
        }
    }

    public void setConnectionState(int state) {
        synchronized (lock) {
            connectionState = state;
        }
    }

    public void clearService() {
        service = null;
    }

    public synchronized Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }

    public BillingResult disconnectedResult() {
        synchronized (lock) {
            if (connectionState == 0 || connectionState == 3) {
                return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            }
        }
        return new BillingResult(BillingResponseCode.ERROR, "Internal error.");
    }

    public void logFailure(int reason, int operation, BillingResult result) {
        logEvent("failure " + reason + " in " + operation + (result == null ? "" : ": " + result.getResponseCode()));
    }

    public synchronized void logEvent(String event) {
        loggedEvents.add(event);
    }

    public Callable<Void> setupTask(Consumer<BillingResult> deliver) {
        return () -> {
            synchronized (lock) {
                if (connectionState == 3) return null;
                connectionState = 2;
            }
            handler().post(() -> deliver.accept(new BillingResult(BillingResponseCode.OK, "")));
            return null;
        };
    }

    public Runnable timeoutTask(Consumer<BillingResult> deliver) {
        return () -> {
            setConnectionState(0);
            clearService();
            BillingResult result = new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
            logFailure(24, 6, result);
            deliver.accept(result);
        };
    }

    public static Future<?> submit(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static final class ServiceProxy implements IInterface {
        public final IBinder remote;
        public final String descriptor;

        public ServiceProxy(IBinder remote, String descriptor) {
            this.remote = remote;
            this.descriptor = descriptor;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }

    public static void deliverTestPurchase(String productId, String purchaseToken) {
        lastClient.purchaseTokens.add(purchaseToken);
        Purchase purchase = new Purchase(productId, purchaseToken, Purchase.PurchaseState.PURCHASED);
        lastClient.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
    }
}
