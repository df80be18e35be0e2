package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend call whose continuation re-enters it: execute and resume take the
 * continuation and return its result, or COROUTINE_SUSPENDED while it waits.
 */
public interface SuspendTarget {
    Object execute(boolean flag, Continuation continuation);

    Object resume(Continuation continuation);
}
