package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.ShowAppsOfGroupsWnd;

/**
 * The app-group window's suppliers, told apart by kind: 7 the view model store and 8 the
 * creation extras of its GroupManager; kinds 0 to 6 find the window's views.
 */
public final class ActionSupplier implements ClickHandler {
    public final ShowAppsOfGroupsWnd wnd;
    public final byte kind;

    public ActionSupplier(ShowAppsOfGroupsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                return wnd.getViewModelStore();
            case 8:
                return wnd.getDefaultViewModelCreationExtras();
            default:
                // The view ids of kinds 0-6 (spinners, icons, refresh layout, texts) are nowhere in the tree.
                return null;
        }
    }
}
