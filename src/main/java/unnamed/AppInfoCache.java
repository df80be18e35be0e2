/*
 * Keeps a lock-guarded map from package name to AppEntry, holding only archived applications, and
 * serves it only on Android 15 or later. The first lookup, or any lookup while refreshNeeded is
 * true, rebuilds the map through reloadCache. anyMatch passes entries to a predicate and getEntry
 * does a keyed lookup, both under cacheLock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import androidx.collection.MutableScatterMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public abstract class AppInfoCache {
    /**
     * Starts true so the first anyMatch or getEntry call loads the cache; reloadCache clears it
     * inside the lock.
     */
    public static final AtomicBoolean refreshNeeded = new AtomicBoolean(true);
    public static final Object cacheLock = new Object();
    public static final MutableScatterMap packageCache = new MutableScatterMap();
    /**
     * Returns without touching the cache when no PackageManager is available, so refreshNeeded
     * stays true and the next call tries again.
     */
    public static void reloadCache(Context context) {
        PackageManager pm = PackageUtils.getPackageManagerFor(context);
        if (pm == null) {
            return;
        }
        List<ApplicationInfo> ai = PackageUtils.getInstalledApplicationsCompat(pm, PackageUtils.extraFlagsMask);
        PrefWnd.isRootAppMoverEnabled(context);
        synchronized (cacheLock) {
            packageCache.clear();
            ApplicationInfo info;
            AppEntry entry;
            for (int i = 0, size = ai.size(); i < size; i++) {
                info = ai.get(i);
                // Only archived applications enter the map; every other package is skipped.
                if (!info.isArchived) {
                    continue;
                }
                entry = new AppEntry(pm, info.packageName, info);
                packageCache.put(info.packageName, entry);
            }
            refreshNeeded.set(false);
        }
    }

    public static final void anyMatch(Context context, Function1 cb) {
        if (!AppWidgetUtils.isAndroid15OrLater()) {
            return;
        }
        if (refreshNeeded.get()) {
            reloadCache(context);
        }
        synchronized (cacheLock) {
            try {
                MutableScatterMap cache = packageCache;
                Object[] values = cache.values;
                long[] metadata = cache.metadata;
                // With fewer than two metadata words lastGroup is negative, and no entry is
                // visited.
                int lastGroup = metadata.length - 2;
                // Walks the slot groups eight control bytes at a time; a byte below 0x80 marks a filled slot.
                // The exception ends the walk as soon as the callback reports a match.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Skips a group whose eight bytes all have the top bit set and the lowest
                        // bit clear, so no slot in it is read.
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Gives 7 slots for the last group and 8 otherwise: with lastGroup 2,
                            // group 0 yields ~(-2)>>>31 = 0, while group 2 yields ~0>>>31 = 1.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((0xffL & word) < 128L) {
                                    // Slot k of group g sits at values index g*8+k, so group 2,
                                    // slot 3 is index 19.
                                    AppEntry entry = (AppEntry) values[(group << 3) + slot];
                                    if ((Boolean) cb.invoke(entry)) {
                                        throw new InterruptedException();
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } catch (InterruptedException ignored) {}
        }
    }
    /**
     * Returns null below Android 15 or when the package is not cached as archived.
     */
    public static final AppEntry getEntry(Context context, String packageName) {
        if (!AppWidgetUtils.isAndroid15OrLater()) {
            return null;
        }
        if (refreshNeeded.get()) {
            reloadCache(context);
        }
        synchronized (cacheLock) {
            return (AppEntry) packageCache.get(packageName);
        }
    }
}
