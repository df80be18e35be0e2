/*
 * Thread factory with two naming schemes chosen by the constructor. Kind 0 builds numbered consent
 * worker threads from a TaskExecutor's counter and records the newest one on that executor. Kind 1
 * takes threads from the JDK default factory and gives each one a fixed name.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {

    public final int kind;
    public final Object mDecorated;

    /**
     * The logger argument is not stored; this constructor only selects kind 1.
     */
    public WorkerThreadFactory(final AnalyticsEventLogger analyticsEventLogger) {
        this.kind = 1;
        this.mDecorated = Executors.defaultThreadFactory();
    }

    public WorkerThreadFactory(TaskExecutor taskExecutor) {
        this.kind = 0;
        this.mDecorated = taskExecutor;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int kind = this.kind;
        Object mDecorated = this.mDecorated;
        switch (kind) {
            case 0:
                TaskExecutor taskExecutor = (TaskExecutor) mDecorated;
                AtomicInteger atomicInteger = taskExecutor.refCount;
                // getAndIncrement gives each thread a distinct number, starting from the counter's
                // current value.
                Thread thread = new Thread(runnable, HashUtils.formatThreadName(atomicInteger.getAndIncrement(), "Google consent worker #"));
                // Overwritten on every call, so the executor keeps a weak handle only to the most
                // recently created thread.
                taskExecutor.executingThread = new WeakReference(thread);
                return thread;
            default:
                Thread thread2 = ((ThreadFactory) mDecorated).newThread(runnable);
                thread2.setName("ScionFrontendApi");
                return thread2;
        }
    }
}
