/*
 * Reacts to an AutoCompleteTextView dropdown closing by marking the owning DropdownMenuDelegate's
 * dropdown as dirty, stamping the dismissal time and resetting its icon state.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
   public final DropdownMenuDelegate delegate;

   public DropdownDismissListener(DropdownMenuDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onDismiss() {
      DropdownMenuDelegate menuDelegate = this.delegate;
      menuDelegate.dropdownDirty = true;
      menuDelegate.dismissedAt = SystemClock.uptimeMillis();
      menuDelegate.updateIconState(false);
   }
}
