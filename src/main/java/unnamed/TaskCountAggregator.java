package unnamed;

import java.util.concurrent.ExecutionException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Completes one result task after a fixed number of tasks it listens to have all reported. Each
 * callback counts its outcome under one lock and then checks whether the total has been reached.
 * At that point a recorded failure wins, then any cancellation, and otherwise the task succeeds
 * with null.
 */
public final class TaskCountAggregator implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
   public final Object lock = new Object();
   public final int total;
   public final ConfigResult task;
   public int successCount;
   public int failureCount;
   public int cancelledCount;
   /**
    * Only the most recent failure is kept; earlier exceptions are overwritten.
    */
   public Exception exception;
   public boolean cancelled;

   public TaskCountAggregator(int total, ConfigResult task) {
      this.total = total;
      this.task = task;
   }

   @Override
   public final void onSuccess(Object result) {
      // The lock keeps the counters and flags consistent when callbacks arrive on different
      // threads; checkCompletion is only called while it is held.
      synchronized (this.lock) {
         int count = this.successCount + 1;
         this.successCount = count;
         this.checkCompletion();
      }
   }

   @Override
   public final void onCanceled() {
      synchronized (this.lock) {
         int count = this.cancelledCount + 1;
         this.cancelledCount = count;
         this.cancelled = true;
         this.checkCompletion();
      }
   }

   @Override
   public final void onFailure(Exception exception) {
      synchronized (this.lock) {
         int count = this.failureCount + 1;
         this.failureCount = count;
         this.exception = exception;
         this.checkCompletion();
      }
   }

   public final void checkCompletion() {
      int successes = this.successCount;
      int failures = this.failureCount;
      int finished = successes + failures + this.cancelledCount;
      int total = this.total;
      // Exact equality means completion happens on the callback that brings the count up to total;
      // with a total of 0 it never happens, since the count is at least 1 when this is checked.
      if (finished == total) {
         Exception failure = this.exception;
         ConfigResult task = this.task;
         if (failure != null) {
            String failuresText = String.valueOf(failures);
            int failuresLength = failuresText.length();
            String totalText = String.valueOf(total);
            // The capacity is sized to fit the message: 8 is the length of " out of " and 24 the
            // length of " underlying tasks failed". Two failures out of five give "2 out of 5
            // underlying tasks failed".
            StringBuilder builder = new StringBuilder(failuresLength + 8 + totalText.length() + 24);
            builder.append(failures);
            builder.append(" out of ");
            builder.append(total);
            builder.append(" underlying tasks failed");
            String message = builder.toString();
            failure = this.exception;
            // The message carries the failure count, and the last recorded exception becomes the
            // cause.
            ExecutionException wrapped = new ExecutionException(message, failure);
            task.trySetException(wrapped);
         } else {
            if (this.cancelled) {
               task.trySetCanceled();
            } else {
               task.trySetResult(null);
            }
         }
      }
   }
}
