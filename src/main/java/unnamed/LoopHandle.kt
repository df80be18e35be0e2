package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// The event loop of one thread, used by a blocking call (runBlockingCoroutine): blocks dispatched
// to it wait in a queue until that thread runs them in processNextEvent.
class LoopHandle(val thread: Thread) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()

    // How many blocking calls on the thread are using the loop.
    @Volatile
    var useCount = 0L

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        // The loop's thread may be parked waiting for work.
        if (Thread.currentThread() !== thread) {
            LockSupport.unpark(thread)
        }
    }

    // Runs the next queued block, if any. Returns how long the thread may wait before calling
    // again: 0 while blocks are still queued, else Long.MAX_VALUE (until it is unparked).
    fun processNextEvent(): Long {
        queue.poll()?.run()
        return if (queue.isEmpty()) Long.MAX_VALUE else 0L
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount++
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount--
    }
}
