package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

// Keeps tasks sequential and preserve order.
public final class SerialDispatcher extends CoroutineDispatcher {
    // A queue of events currently being processed
    public final SerialTaskQueue taskQueue = new SerialTaskQueue();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SerialTaskQueue queue = taskQueue;
        queue.getClass();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // Hand the task over to the main thread when not already running on it.
        if (mainDispatcher.isDispatchNeeded(emptyContext)) {
            mainDispatcher.dispatch(emptyContext, new TaskWrapper(17, queue, block));
            return;
        }
        if (!queue.tasks.offerLast(block)) {
            return;
        }
        queue.drain();
    }
}
