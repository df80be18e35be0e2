package ads_mobile_sdk;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * Null-safe reads from a JSON tree of maps and lists; a missing or mistyped value gives null (or
 * the default).
 */
public final class wf1 {
    private wf1() {
    }

    /** The list under key in map, or null. */
    public static List<?> e(Object map, String key) {
        Object value = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
        return value instanceof List ? (List<?>) value : null;
    }

    /** The map at index in list, or null. */
    public static Map<?, ?> a(Object list, int index) {
        if (!(list instanceof List) || index < 0 || index >= ((List<?>) list).size()) {
            return null;
        }
        Object value = ((List<?>) list).get(index);
        return value instanceof Map ? (Map<?, ?>) value : null;
    }

    /** The text under key in map, or fallback. */
    public static String a(Object map, String key, String fallback) {
        Object value = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
        return value instanceof String ? (String) value : fallback;
    }
}
