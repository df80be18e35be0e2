package unnamed;

/**
 * A fetch failure: the response was invalid. ResultMapper maps it to its result.
 */
public final class InvalidResponse extends Exception {
}
