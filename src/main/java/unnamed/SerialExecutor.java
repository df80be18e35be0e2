package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
   public final DispatchRunnable drainTask;
   public final TaskExecutor delegate;
   public final ArrayDeque tasks;
   public boolean scheduled;

   public SerialExecutor(TaskExecutor delegate) {
      this.drainTask = new DispatchRunnable(this, (byte) 19);
      this.tasks = new ArrayDeque();
      this.delegate = delegate;
   }

   @Override
   public final void execute(Runnable command) {
      synchronized (this.tasks) {
         this.tasks.addLast(command);
         try {
            this.delegate.execute(this.drainTask);
         } catch (RejectedExecutionException e) {
            // A rejected drain task removes the command just queued, so that command never runs,
            // and the exception is rethrown to the caller.
            this.tasks.removeLast();
            throw e;
         }
      }
   }
}
