package ads_mobile_sdk;

import java.util.Map;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * Null-safe reads from a JSON object held as a map.
 */
public final class pv1 {
    private pv1() {
    }

    /** The text under key, or fallback. */
    public static String a(Object json, String key, String fallback) {
        Object value = json instanceof Map ? ((Map<?, ?>) json).get(key) : null;
        return value instanceof String ? (String) value : fallback;
    }

    /** The whole number under key, or 0. */
    public static long g(Object json, String key) {
        Object value = json instanceof Map ? ((Map<?, ?>) json).get(key) : null;
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
