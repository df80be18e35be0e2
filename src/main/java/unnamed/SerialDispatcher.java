package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

// Keeps tasks sequential and preserve order.
public final class SerialDispatcher extends CoroutineDispatcher {
    // A queue of events currently being processed
    public final SerialTaskQueue taskQueue = new SerialTaskQueue();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SerialTaskQueue queue = taskQueue;
        queue.getClass();
        BackgroundDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher.immediate;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // Hand the task over to the main thread when not already running on it.
        if (mainDispatcher.isDispatchNeeded(emptyContext)) {
            mainDispatcher.dispatch(emptyContext, new TaskWrapper(17, queue, block));
            return;
        }
        if (queue.finished || !queue.queue.offerLast(block)) {
            return;
        }
        queue.drainQueue();
    }
}
