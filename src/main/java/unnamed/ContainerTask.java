package unnamed;

import java.util.ArrayList;

/**
 * A task that carries one target; kind says what it does with it. 13: the licence step of the
 * start window (target = the step) waits for the purchases query, and when the answer is in,
 * whatever it is, the step hands over to the next one. BillingController keeps the purchases.
 */
public final class ContainerTask implements PurchaseRequest {
    public final Object target;
    public final byte kind;

    public ContainerTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void dispatchUpdate(ResponseInfo response, ArrayList purchases) {
        if (13 == kind) {
            ((AdLoader3) target).scheduleRetry();
        }
    }
}
