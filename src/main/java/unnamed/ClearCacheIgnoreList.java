/*
 * Maintains a persisted set of ignored package names, with one lock guarding both the in-memory
 * set and every write. The static initializer loads the saved names from a named preference store
 * and adds seed packages: one group on first run and more groups once each, gated by flags.
 * Mutators change the set under the lock and call persist, which rewrites the whole list, marks
 * every flag done and stamps the time. Readers take results under the same lock, so they never see
 * a half-replaced set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.collection.MutableScatterMap;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;

public abstract class ClearCacheIgnoreList {

    /**
     * Monitor for every read and write of ignoredApps and for persist; synchronized is reentrant,
     * so persist can run while a caller already holds it.
     */
    public static final Object lock;
    public static final Set ignoredApps;
    public static final NamespacedStore prefs;

    static {
        Object obj = new Object();
        lock = obj;
        Set newSet = new HashSet();
        ignoredApps = newSet;
        Random random = RandomHolder.random;
        ContextUtils.initialize();
        prefs = RemoteSettings.instance.getPreferences("ClearCacheIgnoredApps");
        // Saved names are loaded first and the seeds below are added on top; adding a name already
        // present leaves the set unchanged.
        prefs.readStrings("ignored_apps", newSet);
        boolean dirty = false;
        // Only persist writes "t", as the current time in milliseconds, so zero here means the
        // list has never been saved and the first-run seeds apply.
        if (prefs.getLong("t") == 0L) {
            newSet.add("com.google.android.gms");
            newSet.add("com.google.android.instantapps.supervisor");
            newSet.add("com.android.systemui");
            newSet.add("com.android.settings");
            dirty = true;
        }
        // Each flag stays false until persist writes it true, so each group is added at most once;
        // if the user later removes one of these packages, the flag is already true and the
        // package is not added back.
        if (!prefs.getBoolean("v5_45", false)) {
            newSet.add("com.google.android.networkstack");
            newSet.add("com.google.android.networkstack.permissionconfig");
            dirty = true;
        }
        if (!prefs.getBoolean("v5_51", false)) {
            newSet.add("com.google.android.captiveportallogin");
            dirty = true;
        }
        if (!prefs.getBoolean("v5_75", false)) {
            newSet.add("com.google.android.providers.media.module");
            dirty = true;
        }
        if (!prefs.getBoolean("v5_80", false)) {
            newSet.add("com.google.android.rkpdapp");
            dirty = true;
        }
        if (!prefs.getBoolean("v5_92", false)) {
            newSet.add("com.google.android.photopicker");
            dirty = true;
        }
        if (!prefs.getBoolean("v5_93", false)) {
            newSet.add("com.google.android.permissioncontroller");
            dirty = true;
        }
        if (!prefs.getBoolean("v6_04", false)) {
            newSet.add("com.google.android.healthconnect.controller");
            newSet.add("com.google.android.adservices.api");
            newSet.add("com.google.android.cellbroadcastservice");
            dirty = true;
        }
        // Writes only when a seed group was added, so a normal start with every flag set does no
        // storage write.
        if (dirty) {
            persist();
        }
    }

    /**
     * The result comes from Set.add or Set.remove and is true only when the set changed; e.g.
     * ignoring a name already present returns false and skips the write.
     */
    public static boolean setIgnored(String packageName, boolean ignore) {
        synchronized (lock) {
            boolean result = ignore ? ignoredApps.add(packageName) : ignoredApps.remove(packageName);
            if (result) {
                persist();
            }
            return result;
        }
    }

    /**
     * Always writes the full list, every flag as true and a fresh timestamp, so any save also
     * finishes first-run and one-time seeding.
     */
    public static void persist() {
        synchronized (lock) {
            PreferenceWriter writer = new PreferenceWriter(prefs);
            writer.putList("ignored_apps", (Collection) ignoredApps);
            writer.putBoolean("v5_45", true);
            writer.putBoolean("v5_51", true);
            writer.putBoolean("v5_75", true);
            writer.putBoolean("v5_80", true);
            writer.putBoolean("v5_92", true);
            writer.putBoolean("v5_93", true);
            writer.putBoolean("v6_04", true);
            writer.putLong(System.currentTimeMillis(), "t");
            writer.sync(true);
        }
    }

    /**
     * Returns a snapshot of the currently ignored package names.
     */
    public static final Collection getIgnoredApps() {
        // Returns null, not an empty collection, when nothing is ignored; callers must check for
        // null.
        synchronized (lock) {
            if (ignoredApps.size() == 0) {
                return null;
            }
            return AppListUtils.toList(ignoredApps);
        }
    }

    /**
     * Counts how many of the currently ignored packages are installed.
     */
    public static final int countInstalledIgnored(Context context) {
        Collection apps = getIgnoredApps();
        int count = 0;
        if (apps != null) {
            // Without a PackageManager the count stays zero.
            PackageManager pm = PackageUtils.getPackageManagerFor(context);
            if (pm != null) {
                for (Object app : apps) {
                    // A name counts only if its application info resolves (it is installed) and
                    // isPackageModule reports it is not a module package.
                    if (PackageUtils.getApplicationInfoCompat(pm, (String) app, PackageUtils.extraFlagsMask) != null) {
                        MutableScatterMap cachedEntries = AppInfoCache.packageCache;
                        if (!WindowCompat.isPackageModule(pm, (String) app)) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Wholesale replacement of the ignored set.
     * Pass an empty collection to clear the list entirely.
     */
    public static final void replaceIgnoredApps(Collection values) {
        synchronized (lock) {
            // Skips the write when both the current set and values are empty; values must be
            // non-null because isEmpty is called on it.
            if (!ignoredApps.isEmpty() || !values.isEmpty()) {
                // Clears and then refills, so the result equals values exactly, with duplicates
                // merged by the set.
                ignoredApps.clear();
                if (!values.isEmpty()) {
                    ignoredApps.addAll(values);
                }
                persist();
            }
        }
    }

    public static final boolean isIgnored(String packageName) {
        synchronized (lock) {
            return ignoredApps.contains(packageName);
        }
    }
}
