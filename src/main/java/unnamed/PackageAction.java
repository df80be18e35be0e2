package unnamed;

/**
 * Selects packages of the clear-cache window's packageStats: kind 0 (no saved selection on
 * restore) and kind 1 (the select-all menu item) both add every visited package to
 * selectedPackages (callers drop the unwanted ones afterwards).
 */
public final class PackageAction implements SizeStore.Visitor {
    public final ClearCacheWnd wnd;
    public final byte kind;

    public PackageAction(ClearCacheWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public void visit(String packageName, long size) {
        switch (kind) {
            case 0:
            case 1:
                wnd.selectedPackages.add(packageName);
                break;
            default:
                break;
        }
    }
}
