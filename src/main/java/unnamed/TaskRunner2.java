/*
 * Schedules named tasks from task queues onto a shared thread pool. A queue stays in readyQueues
 * while it has pending tasks and none running. It moves to executingQueues when nextTask hands out
 * its head task, and completeTask moves it back if tasks remain. At most one worker waits, flagged
 * by waiting, for the earliest future task. nextTask, completeTask and scheduleQueue call wait or
 * notify, so callers must hold this object's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner2 {

    public final UnifiedCallback backend;
    public boolean waiting;
    public int nextId;
    public long idleAtNanos;
    public final TaskRunner runnable;
    public final ArrayList executingQueues;
    public final ArrayList readyQueues;

    public static final TaskRunner2 INSTANCE;
    static {
        INSTANCE = new TaskRunner2(new UnifiedCallback(new NamedThreadFactory(CommonUtils.prependString(" TaskRunner", Constants2.PREFIX), true)));
    }

    public static final Logger LOGGER = Logger.getLogger(TaskRunner2.class.getName());

    public TaskRunner2(UnifiedCallback backend) {
        this.backend = backend;
        this.nextId = 10000;
        this.executingQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new TaskRunner(25, this);
    }

    /**
     * Runs one task with the thread renamed to the task name. If execute throws, completeTask gets
     * -1, so no result is reported; the name is restored and the exception is rethrown.
     */
    public static final void runTask(TaskRunner2 runner, NamedTask task) {
        byte[] bytes = Constants2.BYTES;
        Thread thread = Thread.currentThread();
        String previousName = thread.getName();
        thread.setName(task.name);

        long delayNanos;
        try {
            delayNanos = task.execute();
        } catch (Throwable e) {
            synchronized(runner) {
                runner.completeTask(task, -1L);
            }
            thread.setName(previousName);
            throw e;
        }
        synchronized(runner) {
            runner.completeTask(task, delayNanos);
        }
        thread.setName(previousName);
    }

    public final TaskQueue newQueue() {
        int id;
        synchronized(this) {
            id = nextId++;
        }
        return new TaskQueue(this, CommonUtils.prependNumber(id, "Q"));
    }

    /**
     * Returns a due task, or null when nothing is ready or another worker is already waiting.
     * Otherwise this worker waits until the earliest task is due and scans again.
     */
    public final NamedTask nextTask() {
        byte[] bytes = Constants2.BYTES;

        while(true) {
            if (readyQueues.isEmpty()) {
                return null;
            }

            long now = System.nanoTime();
            int size = readyQueues.size();
            long earliestAvailableTimeNanos = Long.MAX_VALUE;
            NamedTask selectedTask = null;
            boolean another = false;

            for (int i = 0; i < size; i++) {
                TaskQueue queue = (TaskQueue) readyQueues.get(i);
                NamedTask task = (NamedTask)queue.pending.get(0);
                // Example: at now 100, with heads due at 90, 150 and 80, the first is selected, 50
                // becomes the earliest wait, and the scan stops at the third with another set.
                long availableTimeNanos = Math.max(0L, task.dueAtNanos - now);
                if (availableTimeNanos > 0L) {
                    earliestAvailableTimeNanos = Math.min(availableTimeNanos, earliestAvailableTimeNanos);
                } else {
                    if (selectedTask != null) {
                        another = true;
                        break;
                    }

                    selectedTask = task;
                }
            }

            if (selectedTask != null) {
                bytes = Constants2.BYTES;
                // The value -1 marks the task as taken, and its queue moves from ready to
                // executing until completeTask.
                selectedTask.dueAtNanos = -1L;
                TaskQueue queue = selectedTask.queue;
                queue.pending.remove(selectedTask);
                readyQueues.remove(queue);
                queue.activeTask = selectedTask;
                executingQueues.add(queue);
                // Starts one more worker when a second task is already due, or when no one is
                // waiting and other queues remain.
                if (another || !waiting && !readyQueues.isEmpty()) {
                    ((ThreadPoolExecutor) this.backend.executor).execute(this.runnable);
                }

                return selectedTask;
            }

            // A waiter already exists: wake it only if the new earliest time comes before its
            // planned wake time, then let this worker stop.
            if (waiting) {
                if (earliestAvailableTimeNanos < idleAtNanos - now) {
                    notify();
                }

                return null;
            }

            waiting = true;
            idleAtNanos = now + earliestAvailableTimeNanos;

            try {
                // wait takes milliseconds plus nanoseconds, so 2,500,000 ns becomes 2 ms and
                // 500,000 ns.
                long delayMs = earliestAvailableTimeNanos / 1000000L;
                long delayNs = earliestAvailableTimeNanos - 1000000L * delayMs;
                if (delayMs > 0L || earliestAvailableTimeNanos > 0L) {
                    wait(delayMs, (int) delayNs);
                }
            } catch (InterruptedException e) {
                // On interrupt, every queue is cancelled, ready queues left empty are dropped, and
                // the scan repeats.
                TaskQueue taskQueue;
                for(int i = executingQueues.size() - 1; i >= 0; --i) {
                    taskQueue = (TaskQueue) executingQueues.get(i);
                    taskQueue.cancelAll();
                }

                for(int i = readyQueues.size() - 1; i >= 0; --i) {
                    TaskQueue queue = (TaskQueue) readyQueues.get(i);
                    queue.cancelAll();
                    if (queue.pending.isEmpty()) {
                        readyQueues.remove(i);
                    }
                }
            } finally {
                waiting = false;
            }
        }
    }

    /**
     * Requires the task to be its queue's active task, otherwise the check fails. Reads and clears
     * the cancel request, reports the delay unless it is -1 or the queue is cancelled, and returns
     * the queue to ready when more tasks are pending.
     */
    public final void completeTask(NamedTask task, long delayNatos) {
        boolean cancelQueue;
        byte[] bytes = Constants2.BYTES;
        TaskQueue queue = task.queue;
        if (queue.activeTask == task) {
            cancelQueue = queue.cancelRequested;
            queue.cancelRequested = false;
            queue.activeTask = null;
            executingQueues.remove(queue);
            if (delayNatos != -1L && !cancelQueue && !queue.cancelled) {
                queue.reportResult(task, delayNatos, true);
            }

            if (!queue.pending.isEmpty()) {
                readyQueues.add(queue);
            }

        } else {
            ProtoSerializationAdapter.throwIllegalState("Check failed.");
        }
    }

    /**
     * Adds an idle queue with pending tasks to ready once, or drops it when empty. A queue with an
     * active task is left for completeTask. Then wakes the waiter or, if none, submits a worker.
     */
    public final void scheduleQueue(TaskQueue queue) {
        byte[] bytes = Constants2.BYTES;
        if (queue.activeTask == null) {
            if (!queue.pending.isEmpty()) {
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }

        if (waiting) {
            notify();
        } else {
            ((ThreadPoolExecutor) this.backend.executor).execute(this.runnable);
        }

    }
}
