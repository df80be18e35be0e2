package unnamed;

import android.app.Activity;
import android.view.MenuItem;

/**
 * An app row's menu action by kind (AppItemHelper.populateContextMenu). Kind 2 shares the app.
 * Kind 1 (recommend the app): its body is nowhere in the tree, so it does nothing.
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
            case 2:
                AppItemHelper.shareApp(this.host, this.item);
                return true;
            default:
                return true;
        }
    }
}
