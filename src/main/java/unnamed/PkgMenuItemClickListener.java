package unnamed;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Context-menu entries of an app row that act on its package: kind 0 the app-ops entry, kind 1
 * the app's settings entry.
 */
public final class PkgMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Activity activity;
    public final AppItem item;
    public final byte kind;

    public PkgMenuItemClickListener(Activity activity, AppItem item, byte kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The bodies of kinds 0 and 1 are nowhere in the tree: the click is left unhandled.
        return false;
    }
}
