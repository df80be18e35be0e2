/*
 * Runs queued Runnables from the head while unblocked or flushing; starts blocked.
 */
package unnamed;

import java.util.ArrayDeque;

/** Used to execute Runnable tasks in serial. */
public final class SerialTaskQueue {

  public final ArrayDeque tasks = new ArrayDeque();

  public boolean blocked = true;
  public boolean draining;
  public boolean flushing;

  /**
   * Nested calls from a running task return at once; finally clears the guard even when a task
   * throws.
   */
  public final void drain() {
    ArrayDeque queue = tasks;
    if (draining) {
      return;
    }
    draining = true;
    try {
      while (!queue.isEmpty() && (flushing || !blocked)) {
        Runnable runnable = (Runnable) queue.poll();
        if (runnable != null) {
          runnable.run();
        }
      }
    } finally {
      draining = false;
    }
  }
}
