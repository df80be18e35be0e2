package unnamed;

import java.util.HashMap;

/**
 * Per-package cache sizes that are normal for the package (first: internal cache, second: external
 * cache, in bytes): caches within them do not count as large. No rules are held in the app.
 */
public final class LargeCacheRules {
    public static final HashMap<String, ValuePair> RULES = new HashMap<>();

    private LargeCacheRules() {
    }

    /** The pair of normal sizes for pkgName, or null when it has no rule. */
    public static ValuePair pairFor(String pkgName) {
        synchronized (RULES) {
            return RULES.get(pkgName);
        }
    }

    /** Whether size stays within limit (a null limit holds nothing). */
    public static boolean fits(long size, Long limit) {
        return limit != null && size <= limit.longValue();
    }
}
