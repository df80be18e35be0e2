package unnamed;

/**
 * A fetch that found no new program. ResultMapper maps it to its result.
 */
public final class NoNewProgram extends Exception {
}
