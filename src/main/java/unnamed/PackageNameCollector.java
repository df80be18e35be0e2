package unnamed;

import android.content.pm.PackageManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Visits AppItems (AtomicFlags.forEachItem) and adds the package name of each to names; system
 * apps only when includeSystem. Never stops the visit.
 */
public final class PackageNameCollector implements Function1<Object, Object> {
    public final boolean includeSystem;
    public final PackageManager packageManager;
    public final List names;

    public PackageNameCollector(boolean includeSystem, PackageManager packageManager, List names) {
        this.includeSystem = includeSystem;
        this.packageManager = packageManager;
        this.names = names;
    }

    @Override
    public Object invoke(Object obj) {
        AppItem item = (AppItem) obj;
        if (item != null && (includeSystem || !item.systemApp)) {
            names.add(item.packageName);
        }
        return Boolean.FALSE;
    }
}
