package app.billing;

import E1.f_2;
import iptv.smarters.youtivi.base.helper.BillingListener;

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
                f_2 billingResult = (f_2) param;
                ((BillingListener) target).b(billingResult, new ArrayList());
                break;
            default:
                ((BillingListener) target).a((f_2) param);
                break;
        }
    }
}
