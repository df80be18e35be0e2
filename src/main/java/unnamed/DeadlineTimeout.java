/*
 * Keeps one timeout per scope. scheduleTimeout stores an absolute deadline in milliseconds and
 * launches a job in parentScope built from a ScopedBlock holding the action, and remainingTime
 * turns the stored deadline back into a duration from now. Both methods share the deadline and
 * activeJob references; 鐿 simply forwards to outerScope.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeadlineTimeout implements hxl {
   public final hxl outerScope;
   public final AtomicReference deadline;
   public final ExceptionUtils lock;
   public final hxl parentScope;
   public final TimeoutAction action;
   public final AtomicReference activeJob;

   /**
    * Arguments are stored crosswise: the first becomes outerScope, used only by 鐿, and the third
    * becomes parentScope, where jobs are launched and which is cancelled on an immediate timeout.
    */
   public DeadlineTimeout(hxl parentScope, ExceptionUtils lock, hxl outerScope, TimeoutAction action, AtomicReference activeJob) {
      super();
      this.lock = lock;
      this.parentScope = outerScope;
      this.action = action;
      this.activeJob = activeJob;
      this.outerScope = parentScope;
      this.deadline = new AtomicReference((Object)null);
   }

   @Override
   public Layout2 鐿() {
      return this.outerScope.鐿();
   }

   public final long remainingTime() {
      // The deadline starts null and is only set in scheduleTimeout; until then ixq.顩 is returned.
      Long storedDeadline = (Long)this.deadline.get();
      long remaining;
      if(storedDeadline != null) {
         long deadlineMillis = storedDeadline.longValue();
         this.lock.getClass();
         long leftMillis = deadlineMillis - System.currentTimeMillis();
         DurationSpec durationSpec = ixq.覾;
         remaining = AppInfoLauncher.durationOf(leftMillis, TimeUnits.MILLISECONDS);
      } else {
         remaining = ixq.顩;
      }

      return remaining;
   }

   public final void scheduleTimeout(long timeMillis) {
      // A non-positive time cancels parentScope at once with a TimeoutFailure carrying the
      // action's hash, and no job or deadline is stored.
      if(ixq.瓕(timeMillis) <= 0L) {
         int actionHash = this.action.hashCode();
         TimeoutFailure failure = new TimeoutFailure("Timed out immediately", actionHash);
         ScopeCancellation.cancel(this.parentScope, failure);
      } else {
         long remaining = this.remainingTime();
         // Only an earlier deadline replaces the running timeout job.
         if(ixq.蘩(remaining, timeMillis) >= 0) {
            ExceptionUtils lock = this.lock;
            lock.getClass();
            long timestampMillis = System.currentTimeMillis();
            this.deadline.set(ixq.瓕(timeMillis) + timestampMillis);
            dsl job = CoroutineLauncher.launch(this.parentScope, null, 0, new ScopedBlock(this, lock, this.parentScope, this.action, null, (byte)16), 3);
            // The deadline is stored before the launch. getAndSet swaps in the new job atomically,
            // and the job it displaces is cancelled here.
            dsl previousJob = (dsl)this.activeJob.getAndSet(job);
            if(previousJob != null) {
               previousJob.cancel(null);
            }

         }
      }
   }
}
