/*
 * Measures elapsed times from queued start stamps and turns each into an event that is queued and
 * then dispatched on an executor. Each queue lives in an AtomicReference. recordElapsed takes the
 * oldest start from whichever queue it is given, so starts pair with completions in arrival order.
 * When persistence is enabled, pending events are also copied into recordedEvents.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class TimingRecorder {
   public final boolean persistEnabled;
   public final AtomicReference startTimes;
   public final Application application;
   public final AtomicReference endTimes;
   public final AtomicReference pendingStarts;
   public final EventFactory eventFactory;
   public final TaskExecutor executor;
   /**
    * Starts out holding null.
    */
   public final AtomicReference listenerRef;
   public final AtomicReference batchBuffer;
   public final AtomicReference pendingEvents;
   public final AtomicReference recordedEvents;

   public TimingRecorder(Application application, TaskExecutor executor, EventFactory eventFactory, boolean persistEnabled) {
      this.startTimes = new AtomicReference(new ArrayDeque());
      this.endTimes = new AtomicReference(new ArrayDeque());
      this.pendingStarts = new AtomicReference(new ArrayDeque());
      new AtomicReference(new ArrayDeque());
      this.batchBuffer = new AtomicReference(new ArrayDeque());
      this.pendingEvents = new AtomicReference(new ArrayDeque());
      this.recordedEvents = new AtomicReference(new ArrayDeque());
      this.persistEnabled = persistEnabled;
      this.application = application;
      this.eventFactory = eventFactory;
      this.executor = executor;
      this.listenerRef = new AtomicReference((Object)null);
   }

   public final void recordElapsed(Queue queue, int defaultType, int namedType, String name) {
      // An empty queue yields null and records nothing; a start of 1000 ms read at 1250 ms gives
      // an elapsed time of 250.
      Long startTime = (Long)queue.poll();
      if (startTime != null) {
         long elapsed = System.currentTimeMillis() - startTime;
         // A non-null name selects namedType, otherwise defaultType.
         int type = name != null ? namedType : defaultType;
         AtomicReference events = this.pendingEvents;
         ((Queue)events.get()).add(this.eventFactory.create(elapsed, name, type));
         // Copies the whole pending queue, not just the new event, into recordedEvents.
         if (this.persistEnabled) {
            ((ArrayDeque)this.recordedEvents.get()).addAll((Collection)events.get());
         }

         // A dispatch is scheduled on the executor after every recorded event.
         DispatchRunnable dispatch = new DispatchRunnable(this, (byte)14);
         this.executor.execute(dispatch);
      }
   }
}
