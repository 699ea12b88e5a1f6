/*
 * Wraps a java.util.function.Consumer around one of two billing listener interfaces and forwards
 * the accepted BillingResult to the listener that kind selects.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
    // Selects which listener callback accept() invokes.
    public final int kind;
    public final Object target;

    public ConsumerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
            case 0:
                BillingResult billingResult = (BillingResult) param;
                ((ProductDetailsResponseListener) target).onProductDetailsResponse(billingResult, new ArrayList());
                break;
            // Every kind other than 0 casts target to an acknowledge listener.
            default:
                ((AcknowledgePurchaseResponseListener) target).onAcknowledgePurchaseResponse((BillingResult) param);
                break;
        }
    }
}
