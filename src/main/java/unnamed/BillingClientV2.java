package unnamed;

import android.content.Context;

import com.android.billingclient.api.PendingPurchasesParams;
import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * The newer form of the billing connection (BillingBuilder.useV2Api()); it talks to the service
 * the same way.
 */
public final class BillingClientV2 extends BillingConnection {
    public BillingClientV2(PendingPurchasesParams pendingConfig, Context context, BillingManager listener, BillingBuilder builder) {
        super(pendingConfig, context, listener, builder);
    }

    public BillingClientV2(PendingPurchasesParams pendingConfig, Context context, BillingBuilder builder) {
        super(pendingConfig, context, builder);
    }
}
