package unnamed;

public final class IndexedRunnable extends Task2 {
   public final LargeCacheTracker tracker;
   public final int position;
   public final int count;
   /** -1 for the tracker form; 14 notifies a TaskResult's listeners. */
   public final int kind;
   public final Object target;

   public IndexedRunnable(LargeCacheTracker tracker, int position, int count) {
      this.tracker = tracker;
      this.position = position;
      this.count = count;
      this.kind = -1;
      this.target = null;
   }

   public IndexedRunnable(int kind, Object target) {
      this.tracker = null;
      this.position = 0;
      this.count = 0;
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      if (this.kind == 14) {
         ((TaskResult) this.target).notifyListeners();
         return;
      }
      // Reports to the tracker's handler that count items starting at position changed.
      // nothing constructs this form; DialogBuilderHolder (the tracker's handler) has no range notice
//      this.tracker.handler.notifyRangeChanged(this.position, this.count);
   }
}
