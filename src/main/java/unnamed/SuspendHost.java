package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Runs the suspend call that SuspendContinuation3 belongs to; resumeWith re-enters it with that
 * continuation and returns its result, or COROUTINE_SUSPENDED while it waits.
 */
public interface SuspendHost {
    Object resumeWith(Continuation continuation);
}
