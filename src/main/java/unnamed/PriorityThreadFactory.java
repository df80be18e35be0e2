/*
 * Thread factory whose threads all share one name and run at Thread.MAX_PRIORITY.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public PriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new Thread(r, threadName);
        // Thread priority is only a hint to the scheduler.
        result.setPriority(Thread.MAX_PRIORITY);
        return result;
    }
}
