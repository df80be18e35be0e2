/*
 * Holds the context, billing manager, listener and connection state for one billing session, along
 * with its two query requests.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.playbilling.BillingManager;

public final class BillingStateHolder {
    public final Context context;
    public final BillingListener listener;
    public final BillingManager billingManager;
    public final QueryRequest inAppRequest;
    public final QueryRequest subsRequest;
    public boolean connected;
    public BillingState state = BillingConstants.IDLE;

    public BillingStateHolder(Context context, BillingManager billingManager, BillingEventSink listener)
    {
        this.context = context;
        this.billingManager = billingManager;
        this.listener = listener;
        // Each request keeps a reference back to this holder; the flag passed is true for the
        // in-app request and false for the subscription one.
        inAppRequest = new QueryRequest(this, true);
        subsRequest = new QueryRequest(this, false);
    }
}
