/*
 * Each instance takes the ReentrantLock registered for its path in a static map, creating that
 * lock on first use. All instances built with the same path therefore share one lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out one shared lock per name; the cache is only created when asked for.
 */
public final class NamedLockRegistry {
    /**
     * Its monitor guards every read and write of locksByName, so the lookup and the insert happen
     * together and two threads can't create separate locks for one path.
     */
    public static final AppDbUpdateHelper cacheLock = new AppDbUpdateHelper(15);
    public static final LinkedHashMap locksByName = new LinkedHashMap();
    public final ReentrantLock lock;
    public final CustomTabsLaunchData cache;

    public NamedLockRegistry(String path, boolean connectionCache) {
        ReentrantLock result;
        AppDbUpdateHelper iv = cacheLock;
        synchronized (iv) {
            LinkedHashMap guarded;
            guarded = locksByName;
            Object forKey = guarded.get(path);
            if (forKey == null) {
                forKey = new ReentrantLock();
                guarded.put(path, forKey);
            }
            result = (ReentrantLock) forKey;
        }
        this.lock = result;
        this.cache = connectionCache ? new CustomTabsLaunchData(path) : null;
    }
}
