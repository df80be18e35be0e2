package unnamed;

/**
 * Base of the unchecked errors a coroutine reports.
 */
public class CoroutineException extends RuntimeException {
}
