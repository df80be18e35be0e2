package unnamed;

import android.app.Activity;
import android.view.MenuItem;

/**
 * An app row's menu action by kind (AppItemHelper.populateContextMenu). Kind 1 opens the page that
 * tells why the app is not recommended to move (AboutWnd's page 50, the lower right icon's help,
 * as the move notice opens it) with the app's flags; kind 2 shares the app.
 */
public final class RecommendAppDispatcher implements MenuItem.OnMenuItemClickListener {
    public final Activity host;
    public final AppEntry item;
    public final int kind;

    public RecommendAppDispatcher(Activity host, AppEntry item, int kind) {
        this.host = host;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 1:
                AboutPolicy.startAboutWnd(this.host, null, false, this.item.componentFlags,
                        this.item.displayLabel, this.item.packageName, -1);
                return true;
            case 2:
                AppItemHelper.shareApp(this.host, this.item);
                return true;
            default:
                return true;
        }
    }
}
