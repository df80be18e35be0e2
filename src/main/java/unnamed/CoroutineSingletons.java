/*
 * Marker results for suspending calls; callers here pass COROUTINE_SUSPENDED upward.
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
