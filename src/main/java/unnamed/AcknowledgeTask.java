package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * Acknowledges a purchase (kind 1) once the billing connection is up; the result is reported as
 * ACKNOWLEDGE_ORDER.
 */
public final class AcknowledgeTask implements EventListener {
    public final BillingManager manager;
    public final String purchaseToken;
    public final SimplePurchase purchase;
    public final byte kind;

    public AcknowledgeTask(BillingManager manager, String purchaseToken, SimplePurchase purchase, byte kind) {
        this.manager = manager;
        this.purchaseToken = purchaseToken;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onEvent(ResponseInfo result) {
        if (!BillingUtils.isSuccess(result)) {
            manager.reportError(result, 7);
            return;
        }
        BillingConnection client = manager.billingClient;
        if (client == null) {
            return;
        }
        try {
            client.acknowledge(purchaseToken, ackResult -> manager.reportError(ackResult, 7));
        } catch (Throwable e) {
            manager.reportError(BillingUtils.createResponse(ResponseCode.ERROR.code, manager.context, e.toString()), 7);
        }
    }
}
