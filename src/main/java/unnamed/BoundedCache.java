package unnamed;

import android.util.LruCache;

/**
 * A least-recently-used cache bounded to a number of entries.
 */
public class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }

    /** Evicts the oldest entries until at most limit remain; -1 empties the cache. */
    public final void setLimit(int limit) {
        trimToSize(limit);
    }
}
