package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.ManageAppGroupsWnd;

import kotlin.jvm.functions.Function0;

/**
 * The group-management window's suppliers, by kind: 1 the view model factory, 2 the view model
 * store, 3 the creation extras of its GroupsViewModel; kind 0 finds its group list view.
 */
public final class OwnerResolver implements Function0<Object> {
    public final ManageAppGroupsWnd wnd;
    public final byte kind;

    public OwnerResolver(ManageAppGroupsWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return wnd.getDefaultViewModelProviderFactory();
            case 2:
                return wnd.getViewModelStore();
            case 3:
                return wnd.getDefaultViewModelCreationExtras();
            default:
                // Kind 0: the group list, the list view (0x7f090470) the window hands to its
                // transparent navigation bar as its scrolling content, as the other list windows do.
                return wnd.requireView(2131297392);
        }
    }
}
