package unnamed;

import android.content.Context;

import com.android.billingclient.api.PendingPurchasesParams;
import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * What a billing connection is built from: the context, the listener of purchase updates and the
 * pending-purchases setting.
 */
public final class BillingBuilder {
    public final Context context;
    public BillingManager listener;
    public boolean enabled;
    public PendingPurchasesParams pendingConfig;
    /** Set for a connection of the newer client form. */
    public boolean v2Api;

    public BillingBuilder(Context context) {
        this.context = context;
    }

    public boolean useV2Api() {
        return v2Api;
    }
}
