package unnamed;

import android.view.MenuItem;

/**
 * Wraps a menu item for the framework's listeners (PreferenceController keeps one wrapper per item).
 */
public interface MenuItemWrapper {
    MenuItem wrap(MenuItem item);
}
