package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;

/**
 * A task posted to the main thread; also holds the last-resort path for coroutine failures that
 * no handler in the context took.
 */
public interface PostedTask extends Runnable {
    /** Hands the exception to the current thread's uncaught-exception handler. */
    static void handleUncaughtException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImplKt.propagateExceptionFinalResort(exception);
    }
}
