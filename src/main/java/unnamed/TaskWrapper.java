package unnamed;

/**
 * Kind 17: the main-thread half of SerialDispatcher.dispatch. It hands the block to the serial task
 * queue and drains the queue (a finished queue runs it at once).
 */
public final class TaskWrapper implements Runnable {
    public final SerialTaskQueue queue;
    public final Runnable block;

    public TaskWrapper(int kind, SerialTaskQueue queue, Runnable block) {
        this.queue = queue;
        this.block = block;
    }

    @Override
    public final void run() {
        if (!queue.tasks.offerLast(block)) {
            return;
        }
        queue.drain();
    }
}
