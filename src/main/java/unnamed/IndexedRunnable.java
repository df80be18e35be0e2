/*
 * Task that, when run, reports a changed range to the tracker's handler, using the start position
 * and item count fixed at construction.
 */
package unnamed;

public final class IndexedRunnable extends Task2 {
   public final LargeCacheTracker tracker;
   public final int position;
   public final int count;

   public IndexedRunnable(LargeCacheTracker tracker, int position, int count) {
      this.tracker = tracker;
      this.position = position;
      this.count = count;
   }

   @Override
   public final void run() {
      this.tracker.handler.notifyRangeChanged(this.position, this.count);
   }
}
