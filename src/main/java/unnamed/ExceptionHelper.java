package unnamed;

/**
 * Turns a checked failure that cannot happen into an error, so callers need not declare it.
 */
public final class ExceptionHelper {
    public static void rethrow(Throwable impossible) {
        throw new AssertionError(impossible);
    }
}
