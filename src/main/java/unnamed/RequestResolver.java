package unnamed;

/**
 * Finds the request source that answers a query; null when none does.
 */
public interface RequestResolver {
    AppRequestSource resolve(String query);
}
