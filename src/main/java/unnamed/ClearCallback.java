package unnamed;

import java.util.Set;

/**
 * Gathers, below Android P, the packages of the clear-cache window whose sizes are reloaded after
 * a run: the selected packages that had a cache.
 */
public final class ClearCallback implements SizeStore.Visitor {
    public final ClearCacheWnd wnd;
    public final Set<String> paths;

    public ClearCallback(ClearCacheWnd wnd, Set<String> paths) {
        this.wnd = wnd;
        this.paths = paths;
    }

    @Override
    public void visit(String packageName, long size) {
        if (size > 0 && wnd.selectedPackages.contains(packageName)) {
            paths.add(packageName);
        }
    }
}
