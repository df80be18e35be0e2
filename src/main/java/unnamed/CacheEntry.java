/*
 * Immutable record of a cache key, a two-level byte payload, a compression flag and a creation
 * time; the constructor stores the given array and Date without copying them.
 */
package unnamed;

import java.util.Date;

public final class CacheEntry {
    public final boolean compressed;
    public final Date createdAt;
    public final String key;
    public final byte[][] payload;

    public CacheEntry(String key, byte[][] payload, boolean compressed, Date createdAt) {
        this.key = key;
        this.payload = payload;
        this.compressed = compressed;
        this.createdAt = createdAt;
    }
}
