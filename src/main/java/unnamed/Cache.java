package unnamed;

import java.util.LinkedHashMap;

/**
 * What BillingController has been told, by key: the purchases by product id (purchaseLock) or the
 * products by sku (skuLock). Callers hold the object's own lock while they read or replace it.
 */
public final class Cache {
    private final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    public Cache(Object unused) {
    }

    public void clear() {
        entries.clear();
    }

    /** Puts value under key; a later value under the same key replaces it. */
    public void put(String key, Object value) {
        entries.put(key, value);
    }

    /** The value under key, or null. */
    public Object lookup(String key) {
        return entries.get(key);
    }

    /** A view of the values held. */
    public PrefsHolder get() {
        return new PrefsHolder(entries.values());
    }
}
