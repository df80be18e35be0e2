/*
 * Turns measured durations into logged events and hands dispatch to an executor. A start time is
 * taken from a queue and an event is built with a success or error code. The event goes into the
 * shared pendingEvents deque, and when batching is on it is also copied into batchedEvents. Queue
 * contents sit in AtomicReferences, so the referenced deque can be swapped as a whole.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MetricsDispatcher {
  public final Application application;
  public final boolean batchingEnabled;
  public final AtomicReference eventQueue = new AtomicReference(new ArrayDeque());
  public final EventFactory logger;
  public final AtomicReference lastError;
  public final Executor executor;
  public final AtomicReference pendingEvents = new AtomicReference(new ArrayDeque());
  public final AtomicReference batchedEvents = new AtomicReference(new ArrayDeque());
  public final AtomicReference startTimes = new AtomicReference(new ArrayDeque());
  public final AtomicReference loadTimes = new AtomicReference(new ArrayDeque());
  public final AtomicReference renderTimes = new AtomicReference(new ArrayDeque());

  public MetricsDispatcher(Application application, Executor executor, EventFactory logger, boolean batchingEnabled) {
    new AtomicReference(new ArrayDeque());
    this.batchingEnabled = batchingEnabled;
    this.application = application;
    this.logger = logger;
    this.executor = executor;
    this.lastError = new AtomicReference(null);
  }

  public final void recordTiming(Queue queue, int successCode, int errorCode, String error) {
    // The oldest start time is taken. With an empty queue nothing is logged or dispatched.
    Long startTime = (Long) queue.poll();
    if (startTime == null) {
      return;
    }
    // For example, a start of 1000 read at 1250 gives a duration of 250.
    long duration = System.currentTimeMillis() - startTime.longValue();

    int code = successCode;
    // Any non-null error picks errorCode, and the error is also passed to the event.
    if (error != null) {
      code = errorCode;
    }
    ((Queue) pendingEvents.get()).add(logger.createEvent(code, duration, error));

    if (batchingEnabled) {
      ((ArrayDeque) batchedEvents.get()).addAll((Collection) pendingEvents.get());
    }

    // Dispatch always runs on the executor, after the event is queued.
    DispatchTask task = new DispatchTask(13, this);
    executor.execute(task);
  }
}
