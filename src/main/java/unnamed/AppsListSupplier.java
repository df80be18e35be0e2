/*
 * Supplies a list adapter for EditAppsOfGroupsWnd, chosen by kind.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

public final class AppsListSupplier implements Supplier2 {
   public final EditAppsOfGroupsWnd window;
   public final int kind;

   public AppsListSupplier(EditAppsOfGroupsWnd wnd, int kind) {
      this.kind = kind;
      this.window = wnd;
   }

   /**
    * Kind 0 builds a new GroupAppsAdapter on every call, passing false. Any other kind returns the
    * adapter already set on the window's group spinner, which must be an ArrayAdapter or the cast
    * fails.
    */
   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         String key = EditAppsOfGroupsWnd.EXTRA_APP_GROUP_KEY;
         return new GroupAppsAdapter(this.window, false);
      default:
         key = EditAppsOfGroupsWnd.EXTRA_APP_GROUP_KEY;
         EditAppsOfGroupsWnd wnd = this.window;
         Spinner spinner = (Spinner)wnd.groupSpinner.getValue();
         ArrayAdapter adapter = (ArrayAdapter)spinner.getAdapter();
         return adapter;
      }
   }

}
