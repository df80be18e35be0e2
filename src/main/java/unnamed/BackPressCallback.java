package unnamed;

public final class BackPressCallback extends BackPressedHandler {
   public final Blocker blocker;
   public final BackAction action;
   public final androidx.fragment.app.adf host;

   public BackPressCallback(boolean enabled, Blocker blocker, BackAction action, androidx.fragment.app.adf host) {
      super(enabled);
      this.blocker = blocker;
      this.action = action;
      this.host = host;
   }

   @Override
   public final void handleOnBackPressed() {
      // While blocked nothing runs and the callback stays enabled.
      if (!this.blocker.isBlocked()) {
         // Disabled during the action, then re-enabled only if the host window is still valid.
         this.setEnabled(false);
         this.action.run();
         if (!ActivityStateHelper.IsWndInvalid(this.host)) {
            this.setEnabled(true);
         }

      }
   }
}
