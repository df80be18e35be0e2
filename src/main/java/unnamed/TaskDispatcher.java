/*
 * Runs queued tasks one at a time under one shared lock. dispatchTask takes entries from a
 * ring-buffer queue and starts each through TaskRunner until one starts without throwing,
 * recording its type and start time. updateCounter is called as work ends: it lowers or resets the
 * counter, clears the running flag and then dispatches the next task. checkTimeout treats a task
 * running 30 seconds or longer as finished, so a stalled task cannot hold the queue. It takes no
 * lock of its own.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class TaskDispatcher {
    public static final Object lock = new Object();
    public static final TaskQueue queue = new TaskQueue();
    public static boolean running;
    public static int runningType;
    public static long taskStartMillis;

    public static void updateCounter(boolean reset, boolean decrement) {
        synchronized (lock) {
            // i stays 0 on the reset and non-decrement paths, so running is cleared there. On
            // decrement, a count of 2 drops to 1 and running stays true, while a count of 1 drops
            // to 0 and clears it.
            int i = 0;
            if (reset) {
                runningType = 0;
            } else if (decrement) {
                i = runningType - 1;
                runningType = i;
            } else {
                runningType = 0;
            }
            if (i <= 0) {
                running = false;
            }
            checkTimeout();
            if (!running) {
                dispatchTask();
            }
        }
    }

    public static void dispatchTask() {
        synchronized (lock) {
            taskStartMillis = 0L;
            boolean dispatched = false;
            // An empty slot at head means an empty queue, which throws and returns. A task whose
            // start throws has its request cancelled and the state reset, and the loop moves on to
            // the next entry.
            while (!dispatched) {
                try {
                    // Takes the first queued task out of the ring buffer
                    TaskQueue pending = queue;
                    int head = pending.head;
                    Object[] elements = pending.elements;
                    Object next = elements[head];
                    if (next != null) {
                        elements[head] = null;
                        // The mask wraps head when the array length is a power of two; with length
                        // 8, head 7 becomes 8 & 7 = 0.
                        pending.head = (head + 1) & (elements.length - 1);
                    }
                    if (next == null) {
                        throw new NoSuchElementException();
                    }
                    PendingTask task = (PendingTask) next;
                    try {
                        running = true;
                        int i = task.request.type;
                        runningType = i;
                        taskStartMillis = System.currentTimeMillis();
                        TaskRunner.start(task.host, i, task.request);
                        dispatched = true;
                    } catch (Throwable t) {
                        task.request.cancel();
                        running = false;
                        runningType = 0;
                        taskStartMillis = 0L;
                    }
                    // Both outcomes clear the task's references before it goes back to the pool.
                    task.request = null;
                    task.host = null;
                    PendingTask.POOL.release(task);
                } catch (NoSuchElementException e) {
                    return;
                }
            }
        }
    }

    public static void checkTimeout() {
        if (running && taskStartMillis != 0) {
            if (System.currentTimeMillis() >= taskStartMillis + 30000) {
                running = false;
                runningType = 0;
                taskStartMillis = 0L;
            }
        }
    }
}
