package unnamed;

import android.content.pm.ModuleInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/** State of WindowCompat.isPackageModule: answers per package name, and the package names of the installed modules. */
public final class PackageModuleCache {
    public static final Object cacheLock = new Object();
    public static final HashMap<String, Boolean> cache = new HashMap<>();
    public static final Lazy<Set<String>> moduleNames = LazyKt.lazy(() -> {
        final Set<String> names = new HashSet<>();
        for (final ModuleInfo info : ContextUtils.getAppContext().getPackageManager().getInstalledModules(0))
            names.add(info.getPackageName());
        return names;
    });
}
