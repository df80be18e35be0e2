package unnamed;

import android.view.View;

/**
 * Told about taps on the items of an app list: a click, a long click (with the item's view, may be
 * null) and a request for the item's actions.
 */
public interface AppItemCallbacks {
    boolean onAppItemLongClick(AppItem app, View anchor);

    void onAppItemClick(AppItem app);

    void onAppActionRequested(AppItem app);

    /**
     * A request to move the app to the other storage (the row menu's move entry); lists that move
     * apps override it (AppListFragment), others ignore it.
     */
    default void onMoveApp(AppItem app) {
    }
}
