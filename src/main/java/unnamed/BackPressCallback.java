/*
 * Back-press handler that runs its action only while its gate is closed, then re-enables itself if
 * the host window is still valid.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
   public final Gate blocker;
   public final Runnable action;
   public final androidx.fragment.app.FragmentActivity host;

   public BackPressCallback(boolean enabled, Gate blocker, Runnable action, androidx.fragment.app.FragmentActivity host) {
      super(enabled);
      this.blocker = blocker;
      this.action = action;
      this.host = host;
   }

   @Override
   public final void handleOnBackPressed() {
      if (!this.blocker.isOpen()) {
         // The callback stays off while the action runs and remains off if the host window has
         // become invalid by the time the action returns.
         this.setEnabled(false);
         this.action.run();
         if (!ActivityStateHelper.IsWndInvalid(this.host)) {
            this.setEnabled(true);
         }

      }
   }
}
