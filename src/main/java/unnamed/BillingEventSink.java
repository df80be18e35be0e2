package unnamed;

/**
 * Told of billing events by the billing holder: reload asks for the purchases to be read again,
 * launchJob hands over a billing response to act on (FlexibleWrapper kind 8 over a billing view
 * model).
 */
public interface BillingEventSink {
    void reload();

    void launchJob(ResponseInfo responseInfo);
}
