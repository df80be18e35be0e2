/*
 * Creates threads according to threadType: 0 runs a TaskWrapper around the task on a
 * default-factory thread, 1 builds a TrackedThread, and any other value builds a plain named
 * thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactories implements ThreadFactory {
   /**
    * Shared instance of type 2, which takes the default branch.
    */
   public static final ThreadFactories STABLE_FLAG_FACTORY = new ThreadFactories(2);
   public final int threadType;

   public ThreadFactories(int threadType) {
      this.threadType = threadType;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      switch (this.threadType) {
         case 0:
            return Executors.defaultThreadFactory().newThread(new TaskWrapper(runnable, 0));
         case 1:
            return new TrackedThread(runnable);
         default:
            Object lock = AppComponents.LOCK;
            return new Thread(runnable, "ProcessStablePhenotypeFlag");
      }
   }
}
