/*
 * Adapts a coroutine dispatcher to Executor. Each task is dispatched with an empty coroutine
 * context when the dispatcher asks for dispatch; otherwise it runs at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

final public class DelegatingExecutor implements Executor {
    public final CoroutineDispatcher delegate;

    public DelegatingExecutor(CoroutineDispatcher dispatcher) {
        this.delegate = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        CoroutineDispatcher dispatcher = this.delegate;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Running inline when no dispatch is needed avoids handing the task to another thread.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, runnable);
            return;
        }
        runnable.run();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
