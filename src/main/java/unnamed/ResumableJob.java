/*
 * Continuation for runSuspendingWork that keeps its handle, resumed flag, job state and target
 * across suspensions. Each resume stores the value, sets the top bit of result and re-enters
 * runSuspendingWork with itself.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;

public final class ResumableJob extends Continuation3 {
   public JobHandle handle;
   public AtomicBoolean resumed;
   public JobState jobState;
   public ResumeTarget target;
   public int result;
   public Object state;

   public ResumableJob(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.state = value;
      this.result |= Integer.MIN_VALUE;
      return MiscUtilsKt.runSuspendingWork(this);
   }
}
