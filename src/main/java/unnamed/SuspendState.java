/*
 * Three states a coroutine step can report: suspended, undecided or resumed.
 */
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED,
}
