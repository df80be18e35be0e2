/*
 * Future that runs a Callable through a CallableTask held in a volatile field. run executes the
 * task once and then drops it. afterDone interrupts the task only when the future finished by an
 * interrupting cancel. While the task is still held, pendingToString describes it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFuture extends BaseFuture implements RunnableFuture {
   public volatile Task2 task;

   public CallableFuture(Callable callable) {
      this.task = new CallableTask(this, callable);
   }

   @Override
   public final void run() {
      Task2 currentTask = this.task;
      if (currentTask != null) {
         currentTask.run();
      }

      // Clearing the task releases the callable, makes a repeated run do nothing and makes
      // pendingToString fall back to the superclass.
      this.task = null;
   }

   @Override
   public final String pendingToString() {
      Task2 currentTask = this.task;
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
      if (this.wasInterrupted()) {
         Task2 currentTask = this.task;
         if (currentTask != null) {
            currentTask.interruptTask();
         }
      }

      this.task = null;
   }

   public CallableFuture() {
   }
}
