package unnamed;

import org.chromium.net.InlineExecutionProhibitedException;

/**
 * Runs the task only on another thread than the caller's. Run inline on the calling thread, it
 * records an InlineExecutionProhibitedException instead, which ExecutorWrapper then throws.
 * ExecutorWrapper clears callingThread once execute has returned.
 */
public final class InlineCheckRunnable implements Runnable {
    public final Runnable task;
    public Thread callingThread;
    public InlineExecutionProhibitedException exception;

    public InlineCheckRunnable(Runnable task, Thread callingThread) {
        this.task = task;
        this.callingThread = callingThread;
    }

    @Override
    public final void run() {
        if (Thread.currentThread() == this.callingThread) {
            this.exception = new InlineExecutionProhibitedException();
            return;
        }
        this.task.run();
    }
}
