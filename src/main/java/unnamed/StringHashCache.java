/*
 * Caches 64-bit string hashes in a 512-entry LruCache; on a miss, create computes the hash, so
 * cached lookups never return null.
 */
package unnamed;

import android.util.LruCache;

public final class StringHashCache extends LruCache {
    public static final StringHashCache cache = new StringHashCache(512);

    public StringHashCache(int maxSize) {
        super(maxSize);
    }

    public static long hash(String str) {
        long hash = 0;
        int length = str.length();
        if (length > 0) {
            // Empty strings hash to 0. Others start from a fixed seed and fold in each char as
            // hash*31+char, with overflow wrapping; for example, "a" gives seed*31+97.
            hash = 1125899906842597L;
            for (int i = 0; i < length; ++i) {
                hash = (31 * hash) + str.charAt(i);
            }
        }
        return hash;
    }

    // long strings are hashed directly instead of being cached
    public static long hashCached(String str) {
        int length = str.length();
        if (length < 384) {
            return (Long) cache.get(str);
        } else {
            return hash(str);
        }
    }

    @Override
    protected final Object create(Object key) {
        return hash((String) key);
    }
}
