/*
 * Wraps a Callable in a CallableTask and exposes it as a runnable, listenable future. The volatile
 * task is the state shared by run, cancellation and pendingToString. run executes the task at most
 * once, because the field is cleared afterwards. afterDone interrupts a still-present task on
 * interrupting cancellation, then drops it.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFuture extends AbstractFuture implements RunnableFuture {
   /**
    * Cleared after run and after completion, so a later run does nothing and pendingToString falls
    * back to the default text.
    */
   public volatile CallableTask task;

   public CallableFuture(Callable callable) {
      this.task = new CallableTask(this, callable);
   }

   @Override
   public final void run() {
      CallableTask currentTask = this.task;
      if (currentTask != null) {
         currentTask.run();
      }

      this.task = null;
   }

   @Override
   public final String pendingToString() {
      CallableTask currentTask = this.task;
      if (currentTask != null) {
         StringBuilder builder = new StringBuilder("task=[");
         builder.append(currentTask);
         builder.append("]");
         return builder.toString();
      } else {
         return super.pendingToString();
      }
   }

   @Override
   public final void afterDone() {
      // This is true only when the future was cancelled with mayInterruptIfRunning set.
      if (this.wasInterrupted()) {
         CallableTask currentTask = this.task;
         if (currentTask != null) {
            currentTask.interruptTask();
         }
      }

      this.task = null;
   }

   /**
    * Leaves task null, so run does nothing and only the public set methods can complete this
    * future.
    */
   public CallableFuture() {
   }

   // CallableTask completes the future through these.
   @Override
   public final boolean set(Object value) {
      return super.set(value);
   }

   @Override
   public final boolean setException(Throwable error) {
      return super.setException(error);
   }

   @Override
   public final boolean setFuture(ListenableFuture future) {
      return super.setFuture(future);
   }
}
