package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

/**
 * The "view" entry of an app row's context menu: opens the app's details screen, animated from
 * the row.
 */
public final class ViewMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Activity activity;
    public final AppItem item;
    public final View view;

    public ViewMenuClickListener(Activity activity, AppItem item, View view) {
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AppListBinder.openAppDetails(activity, null, item.packageName, 10000, true, false, false, 0, view);
        return true;
    }
}
