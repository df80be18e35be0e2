/*
 * Toggles a group flag on one ViewGroup through AppWidgetUtils as a transition pauses, resumes, is
 * cancelled or ends. Cancel records that it already cleared the flag, so end does not clear it a
 * second time. End also detaches this listener from the transition.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressor extends TransitionListener {
   public boolean layoutSuppressed = false;
   public final ViewGroup group;

   public LayoutSuppressor(ViewGroup group) {
      this.group = group;
   }

   @Override
   public final void onTransitionCancel(AnimatorHolder transition) {
      AppWidgetUtils.setGroupFlag(this.group, false);
      this.layoutSuppressed = true;
   }

   @Override
   public final void onTransitionEnd(AnimatorHolder transition) {
      if (!this.layoutSuppressed) {
         AppWidgetUtils.setGroupFlag(this.group, false);
      }

      transition.removeTransitionListener(this);
   }

   @Override
   public final void onTransitionResume() {
      AppWidgetUtils.setGroupFlag(this.group, true);
   }

   @Override
   public final void onTransitionPause() {
      AppWidgetUtils.setGroupFlag(this.group, false);
   }
}
