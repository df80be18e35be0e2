package unnamed;

import java.util.HashMap;

/**
 * Billing response codes by their int value, for printing a result.
 */
public final class ResponseCodeMap extends HashMap {
}
