/*
 * Callable that captures a CrashlyticsCore, a timestamp and a message, and on call passes all
 * three to the static CrashlyticsCore.鱭, returning its result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.concurrent.Callable;

public final class CrashReportTask implements Callable {
   public final CrashlyticsCore core;
   public final long timestamp;
   public final String message;

   public CrashReportTask(CrashlyticsCore core, long timestamp, String message) {
      super();
      this.core = core;
      this.timestamp = timestamp;
      this.message = message;
   }

   /**
    * All fields are final and are read only when call runs, so the task can be built now and run
    * later on any executor thread.
    */
   @Override
   public Object call() {
      CrashlyticsCore crashlyticsCore = this.core;
      long time = this.timestamp;
      String text = this.message;
      return CrashlyticsCore.鱭(crashlyticsCore, time, text);
   }
}
