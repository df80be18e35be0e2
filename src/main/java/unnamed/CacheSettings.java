package unnamed;

import java.util.HashMap;

/**
 * The cache settings the size code works with: whether tiny caches are ignored (the settings
 * screen writes it under the monitor of cacheMap).
 */
public final class CacheSettings {
    public final HashMap<String, Object> cacheMap = new HashMap<>();
    public boolean ignoreTiny = true;
}
