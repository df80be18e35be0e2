package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** When enabled, strings read into value nodes are interned here so that equal texts share one instance. */
public final class StringCache {
    public static volatile boolean enabled;
    public static final StringCache instance = new StringCache();

    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    /** The one kept instance equal to value (value itself the first time); null stays null. */
    public Object intern(Object value) {
        if (value == null) {
            return null;
        }
        Object kept = values.putIfAbsent(value, value);
        return kept != null ? kept : value;
    }
}
