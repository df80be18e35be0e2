package unnamed;

import java.util.ArrayList;

/**
 * Gets the answer of a purchases query (BillingController.purchase): the billing response and the
 * purchases found, null when the query failed.
 */
public interface PurchaseRequest {
    void dispatchUpdate(ResponseInfo response, ArrayList purchases);
}
