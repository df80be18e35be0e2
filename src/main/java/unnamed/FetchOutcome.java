package unnamed;

/**
 * The outcome of a fetch that ResultMapper maps to a result message; its callers only check its
 * type.
 */
public final class FetchOutcome {
}
