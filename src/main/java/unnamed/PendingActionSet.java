/*
 * Holds an index range from startIndex to endIndex together with a notification's content and
 * delete PendingIntents. These are all final; only notificationWasDismissed can change, and it
 * starts false.
 */
package unnamed;

import android.app.PendingIntent;

public final class PendingActionSet {
   public final PendingIntent contentIntent;
   public final PendingIntent deleteIntent;
   public final int endIndex;
   public boolean notificationWasDismissed;
   public final int startIndex;

   public PendingActionSet(int startIndex, int endIndex, long timestamp, long syncBatchId, PendingIntent contentIntent, PendingIntent deleteIntent, PendingIntent intent1, PendingIntent intent2) {
      super();
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.contentIntent = contentIntent;
      this.deleteIntent = deleteIntent;
      this.notificationWasDismissed = false;
   }
}
