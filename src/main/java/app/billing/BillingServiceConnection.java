package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.lifecycle.B_2;

import com.google.android.gms.internal.play_billing.Q1_2;
import com.google.android.gms.internal.play_billing.R1_2;
import com.google.android.gms.internal.play_billing.U1;
import com.google.android.gms.internal.play_billing.V1_2;
import com.google.android.gms.internal.play_billing.X1;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.o0_2;

import E1.b_2;
import E1.f_2;
import E1.p_2;
import iptv.smarters.youtivi.base.helper.BillingManager;

public final class BillingServiceConnection implements ServiceConnection {
    public final b_2 client;
    public final B_2 listener;

    public BillingServiceConnection(b_2 client, B_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    public final void deliverResult(f_2 result) {
        synchronized (client.a) {
            if (client.b == 3) {
                return;
            }
        }
        listener.L(result);
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        o0_2.f("BillingClient", "Billing service died.");
        try {
            boolean isInitializing;
            b_2 client = this.client;
            synchronized (client.a) {
                isInitializing = client.b == 1;
            }
            if (isInitializing) {
                A.j_2 logger = client.g;
                Q1_2 r = R1_2.q();
                r.d();
                R1_2.p((R1_2) r.q, 6);
                U1 detail = V1_2.r();
                detail.e(122);
                r.e(detail);
                logger.B((R1_2) r.b());
            } else {
                this.client.g.E(X1.n());
            }
        } catch (Throwable th) {
            o0_2.g("BillingClient", "Unable to log.", th);
        }
        synchronized (this.client.a) {
            b_2 client = this.client;
            if (client.b == 3 || client.b == 0) {
                return;
            }
            client.n(0);
            this.client.o();
        }
        ((BillingManager) this.listener.q).serviceConnected = false;
        Log.w("BillingManager", "Billing service disconnected. Will need to reconnect.");
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        o0_2.e("BillingClient", "Billing service connected.");
        synchronized (client.a) {
            if (client.b == 3) {
                return;
            }
            final b_2 client = this.client;
            com.google.android.gms.internal.play_billing.d_2 billingService;
            int i = com.google.android.gms.internal.play_billing.c_2.c;
            if (service == null) {
                billingService = null;
            } else {
                IInterface queryLocalInterface = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
                if (queryLocalInterface instanceof com.google.android.gms.internal.play_billing.d_2) {
                    billingService = (com.google.android.gms.internal.play_billing.d_2) queryLocalInterface;
                } else {
                    billingService = new com.google.android.gms.internal.play_billing.b_2(service, "com.android.vending.billing.IInAppBillingService", 1);
                }
            }
            client.h = billingService;
        }
        b_2 client2 = this.client;
        // A null result means the setup task could not be scheduled
        if (b_2.g(new p_2(0, this), 30000L, new E0.r_2(1, this), client2.s(), client2.k()) == null) {
            b_2 client3 = this.client;
            f_2 result = client3.h();
            client3.u(25, 6, result);
            deliverResult(result);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        o0_2.f("BillingClient", "Billing service disconnected.");
        try {
            boolean isInitializing;
            b_2 client = this.client;
            synchronized (client.a) {
                isInitializing = client.b == 1;
            }
            if (isInitializing) {
                A.j_2 logger = client.g;
                Q1_2 r = R1_2.q();
                r.d();
                R1_2.p((R1_2) r.q, 6);
                U1 detail = V1_2.r();
                detail.e(121);
                r.e(detail);
                logger.B((R1_2) r.b());
            } else {
                this.client.g.G(m2_2.n());
            }
        } catch (Throwable th) {
            o0_2.g("BillingClient", "Unable to log.", th);
        }
        synchronized (this.client.a) {
            b_2 client = this.client;
            if (client.b == 3) {
                return;
            }
            client.n(0);
        }
        ((BillingManager) this.listener.q).serviceConnected = false;
        Log.w("BillingManager", "Billing service disconnected. Will need to reconnect.");
    }
}
