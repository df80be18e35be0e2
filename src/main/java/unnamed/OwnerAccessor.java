package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.EditAppsOfGroupsWnd;

import kotlin.jvm.functions.Function0;

/**
 * The group editor's suppliers, by kind: 6 the view model store and 7 the creation extras of its
 * GroupManager; kinds 0 to 5 find the window's views (ViewSupplier2's kinds).
 */
public final class OwnerAccessor implements Function0<Object> {
    public final EditAppsOfGroupsWnd wnd;
    public final byte kind;

    public OwnerAccessor(EditAppsOfGroupsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The same suppliers stand in ViewSupplier2, which finds the views by their ids.
        return new ViewSupplier2(wnd, kind).invoke();
    }
}
