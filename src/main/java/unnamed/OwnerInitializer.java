package unnamed;

import com.lorsaza.gphone.app2sd.group.ui.AppGroupsImportWnd;

import kotlin.jvm.functions.Function0;

/**
 * The group import window's suppliers, by kind: 4 the view model factory, 5 the view model store,
 * 6 the creation extras of its ImportViewModel; kinds 0 to 3 find the window's views (ImportViewGetter).
 */
public final class OwnerInitializer implements Function0<Object> {
    public final AppGroupsImportWnd wnd;
    public final byte kind;

    public OwnerInitializer(AppGroupsImportWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 4:
                return wnd.getDefaultViewModelProviderFactory();
            case 5:
                return wnd.getViewModelStore();
            case 6:
                return wnd.getDefaultViewModelCreationExtras();
            default:
                // Kinds 0-3 (status text, empty text, progress, list) are the tree's ImportViewGetter's.
                return new ImportViewGetter(wnd, kind).invoke();
        }
    }
}
