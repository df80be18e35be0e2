package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * Consumes a purchase once billing is connected; the result (reported as CONSUME_ORDER) and the
 * purchase go to sink.
 */
public final class ConsumeTask implements EventListener {
    public final BillingManager manager;
    public final String purchaseToken;
    public final EventSink sink;
    public final SimplePurchase purchase;

    public ConsumeTask(BillingManager manager, String purchaseToken, EventSink sink, SimplePurchase purchase) {
        this.manager = manager;
        this.purchaseToken = purchaseToken;
        this.sink = sink;
        this.purchase = purchase;
    }

    @Override
    public void onEvent(ResponseInfo result) {
        BillingConnection client = manager.billingClient;
        if (!BillingUtils.isSuccess(result) || client == null) {
            sink.onResult(result, purchase);
            return;
        }
        try {
            client.consume(purchaseToken, consumeResult -> {
                manager.reportError(consumeResult, 4);
                sink.onResult(consumeResult, purchase);
            });
        } catch (Throwable e) {
            ResponseInfo error = BillingUtils.createResponse(ResponseCode.ERROR.code, manager.context, e.toString());
            manager.reportError(error, 4);
            sink.onResult(error, purchase);
        }
    }
}
