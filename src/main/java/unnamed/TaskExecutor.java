/*
 * Runs tasks on a single worker thread with an unbounded queue, and lets that thread time out
 * after 30 idle seconds. A task submitted from the thread held in executingThread runs at once
 * instead of being queued.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor implements Executor {

    public final ThreadPoolExecutor pool;
    public final AtomicInteger refCount = new AtomicInteger(1);
    public WeakReference executingThread;

    public TaskExecutor() {
        this.executingThread = new WeakReference(null);
        this.pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new WorkerThreadFactory(this));
        this.pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable runnable) {
        Thread current = Thread.currentThread();
        // Running inline keeps a call from the tracked thread from queueing behind its own task on
        // the only worker.
        if (current == executingThread.get()) {
            runnable.run();
        } else {
            pool.execute(runnable);
        }

    }
}
