package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A purchases query run off the main thread (BillingConnection.runAsync): it waits for the
 * service's answer and hands it to callback on the connection's handler; a cancelled (timed out)
 * query hands nothing.
 */
public final class QueryPurchasesTask implements java.util.concurrent.Callable<Object> {
    public final BillingConnection client;
    public final QueryCallback callback;
    public final String productType;

    public QueryPurchasesTask(BillingConnection client, QueryCallback callback, String productType) {
        this.client = client;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public Object call() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] answer = new Object[2];
        client.queryPurchases(productType, (result, purchases) -> {
            answer[0] = result;
            answer[1] = purchases;
            done.countDown();
        });
        done.await();
        client.getCallbackHandler().post(() -> callback.onQueryResult((ResponseInfo) answer[0], (List) answer[1]));
        return null;
    }
}
