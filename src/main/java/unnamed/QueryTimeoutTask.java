package unnamed;

/**
 * Runs when a purchases query timed out (kind 12): the callback gets a SERVICE_TIMEOUT result and
 * no purchases.
 */
public final class QueryTimeoutTask implements Runnable {
    public final BillingConnection client;
    public final QueryCallback callback;
    public final byte kind;

    public QueryTimeoutTask(BillingConnection client, QueryCallback callback, byte kind) {
        this.client = client;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        ResponseInfo result = BillingUtils.createResponse(ResponseCode.SERVICE_TIMEOUT.code, null, "Timeout while querying purchases.");
        client.logResult(24, 9, result);
        callback.onQueryResult(result, ImmutableObjectList.EMPTY);
    }
}
