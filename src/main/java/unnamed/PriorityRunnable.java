package unnamed;

import android.os.Process;
import android.os.StrictMode;

/**
 * What a NamedThreadFactory thread runs: it gives the thread the factory's priority and thread
 * policy, then runs the task. kind tells which wrapper made it; the factory uses 12.
 */
public final class PriorityRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable task;
    public final byte kind;

    public PriorityRunnable(NamedThreadFactory factory, Runnable task, byte kind) {
        this.factory = factory;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.factory.priority);
        StrictMode.ThreadPolicy policy = this.factory.threadPolicy;
        if (policy != null) {
            StrictMode.setThreadPolicy(policy);
        }
        this.task.run();
    }
}
