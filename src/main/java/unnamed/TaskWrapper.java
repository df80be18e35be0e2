package unnamed;

/**
 * Kind 17: the main-thread half of SerialDispatcher.dispatch. It hands the block to the serial task
 * queue, unless the queue is finished, and drains the queue.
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
        if (queue.flushing || !queue.tasks.offerLast(block)) {
            return;
        }
        queue.drain();
    }
}
