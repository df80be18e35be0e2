/*
 * Deferred task that calls playAnimation on the target for action 0 and reverseAnimation for any
 * other action value.
 */
package unnamed;

public final class SwitchRunnable implements DeferredTask {
   public final LottieDrawable target;
   public final int action;

   public SwitchRunnable(LottieDrawable target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            this.target.playAnimation();
            break;
         default:
            this.target.reverseAnimation();
      }
   }
}
