/*
 * Base for activities that share one options menu. onCreate builds it through initMenu,
 * onPrepareOptionsMenu hides every item except the settings, more, pro and license entries, and
 * onOptionsItemSelected opens a window for the pro and more entries. All four overrides are final,
 * so subclasses keep this behavior.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorsaza.gphone.app2sd.wnd.LicWnd;
import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

public abstract class BaseMenuActivity extends BaseActivity {

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        androidx.fragment.app.FragmentActivity activity = getHostActivity();
        int id = item.getItemId();
        // Both the action_pro id and the numeric id go to LicWnd.startIfEnabled with the host
        // activity; any id not handled here returns false.
        if (id == R.id.action_pro || id == 2131297509) {
            LicWnd.startIfEnabled(activity);
            return true;
        } else if (id == R.id.action_more) {
            PrefWnd.openMoreApps(activity);
            return true;
        } else
            return false;
    }

    @Override
    public final ListConfig createListConfig() {
        return new ListConfig(0);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMenu();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        int n = menu.size();
        // Each time the menu is prepared, every item is checked, so an item with any id other than
        // the four kept ones is hidden.
        for (int i = 0; i < n; ++i) {
            MenuItem item = menu.getItem(i);
            int id = item.getItemId();
            switch (id) {
                case R.id.action_settings:
                case R.id.action_more:
                case R.id.action_pro:
                case R.id.menu_lic:
                    break;
                default:
                    item.setVisible(false);
            }
        }
    }
}
