/*
 * Back-press handler whose execute returns true when it consumed the press. The kind byte chooses
 * the behaviour. Kind 0 pops a fragment back stack, 1 dismisses a PopupWnd, 2 asks a
 * blBaseGgFrgWnd, and any other kind dismisses a MessageBar. target's real type must match the
 * kind, since each branch casts it.
 */
package unnamed;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class TaskRunnable3 extends BackPressHandler {
   public final Object target;
   public final byte kind;


   /**
    * Always builds kind 0, with target as the host whose back stack is popped.
    */
   public TaskRunnable3(BillingObserver observer, androidx.fragment.app.adf target) {
      super();
       kind = 0;
      this.target = target;
   }

   public TaskRunnable3(Object target, byte kind) {
         super();
       this.kind = kind;
       this.target = target;
   }

   @Override
   public boolean execute() {
      boolean result = false;
      switch (kind) {
         case 0:
            androidx.fragment.app.adf host = (androidx.fragment.app.adf) target;
            // Pops only when a back stack exists, and returns true only if the pop itself
            // succeeds.
            if (BillingObserver.hasBackStack(host) && BillingObserver.popBackStack(host)) {
                result = true;
            }
            break;
         case 1:
             ((PopupWnd)this.target).Dismiss(null);
             result = true;
            break;
         case 2:
            result = ((blBaseGgFrgWnd)target)._OnBackPressed();
            break;
         default:
            CallbackHolder holder = (CallbackHolder) this.target;
            TransientBar bar = (MessageBar) holder.owner;
            RetryTask retryTask = RetryTask.getInstance();
            BarCallback callback = bar.managerCallback;
            boolean current;
            // The check runs under retryTask.lock, but the dismissal with code 3 is dispatched
            // after the lock is released.
            synchronized(retryTask.lock) {
                current = retryTask.isCurrentOrNext(callback);
            }
            if (current) {
                ((MessageBar) holder.owner).dispatchDismiss(3);
                result = true;
            }

      }

      return result;
   }
}
