/*
 * Handles the options menu of a MenuScreenBase screen. onCreate2 runs the base setup before
 * initMenu. hideExtraMenuItems keeps four item ids visible and hides the rest. onMenuItemSelected
 * opens a window for three of those ids and returns true only when it handled the item.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

public abstract class AppMenuActivity extends MenuScreenBase {
   @Override
   public boolean onMenuItemSelected(MenuItem item) {
      androidx.fragment.app.FragmentActivity activity = this.getHostActivity();
      int itemId = item.getItemId();
      // Two items open the license window, a third one opens the preferences.
      if(itemId != 2131297484 && itemId != 2131297509) {
         if(itemId == 2131297476) {
            String tag = PrefsWnd.TAG;
            PrefWnd.showMoreApps(activity);
            return true;
         }

         return false;
      }

      LicWnd.show(activity);
      return true;
   }

   @Override
   public void hideExtraMenuItems(Menu menu) {
      int size = menu.size();

      for(int index = 0; index < size; ++index) {
         MenuItem item = menu.getItem(index);
         // Items with any other id are hidden. 2131297464 stays visible, but onMenuItemSelected
         // returns false for it.
         if(item.getItemId() != 2131297464 && item.getItemId() != 2131297476 && item.getItemId() != 2131297509 && item.getItemId() != 2131297484) {
            item.setVisible(false);
         }
      }

   }

   @Override
   public void onCreate2(Bundle bundle) {
      super.onCreate2(bundle);
      this.initMenu();
   }

   @Override
   public ShortcutItem createDefaultState() {
      return new ShortcutItem((byte)0);
   }
}
