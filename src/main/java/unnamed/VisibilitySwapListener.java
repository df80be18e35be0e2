/*
 * Swaps which of two views is shown around an animation: with fadeIn, outView is shown and inView
 * hidden when the animation starts; otherwise inView is shown and outView hidden when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilitySwapListener extends AnimatorListenerAdapter {
   public final View outView;
   public final boolean fadeIn;
   public final View inView;

   public VisibilitySwapListener(boolean fadeIn, View outView, View inView) {
      this.fadeIn = fadeIn;
      this.outView = outView;
      this.inView = inView;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      if (this.fadeIn) {
         this.outView.setVisibility(View.VISIBLE);
         // Alpha 0 is set along with invisibility, so inView stays unseen even if only its
         // visibility is later restored.
         this.inView.setAlpha(0.0F);
         this.inView.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      if (!this.fadeIn) {
         this.outView.setVisibility(View.INVISIBLE);
         // Alpha goes back to 1 so inView is fully opaque when shown.
         this.inView.setAlpha(1.0F);
         this.inView.setVisibility(View.VISIBLE);
      }

   }
}
