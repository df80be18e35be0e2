/*
 * Continuation for a suspending call on a ConstraintTrackingWorker, holding the worker's progress
 * in workerState, result and state across suspensions. On resume it stores the value, sets the top
 * bit of result and re-enters the worker's 鱧 with this same object.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerContinuation extends Continuation3 {
   public WorkerState workerState;
   public int result;
   public final ConstraintTrackingWorker worker;
   public Object state;

   public ConstraintWorkerContinuation(ConstraintTrackingWorker worker, Continuation3 completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.state = value;
      this.result |= Integer.MIN_VALUE;
      return this.worker.鱧(this);
   }
}
