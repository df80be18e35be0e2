package unnamed;

import android.content.pm.PackageManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Visits the archived apps' AppEntries (AppInfoCache.anyMatch) and adds the package name of each to
 * names; system apps only when includeSystem. Never stops the visit.
 */
public final class PackageCollector implements Function1<Object, Object> {
    public final boolean includeSystem;
    public final PackageManager packageManager;
    public final List names;

    public PackageCollector(boolean includeSystem, PackageManager packageManager, List names) {
        this.includeSystem = includeSystem;
        this.packageManager = packageManager;
        this.names = names;
    }

    @Override
    public Object invoke(Object obj) {
        AppEntry entry = (AppEntry) obj;
        if (entry != null && (includeSystem || !entry.hasSystemFlag)) {
            names.add(entry.packageName);
        }
        return Boolean.FALSE;
    }
}
