package unnamed;

import java.util.List;

/**
 * Receives the result of a purchases query and the purchases (SimplePurchaseInfo) found.
 */
public interface QueryCallback {
    void onQueryResult(ResponseInfo result, List purchases);
}
