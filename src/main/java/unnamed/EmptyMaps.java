/*
 * Holds one shared immutable empty map; both fields refer to the same object.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty, read-only map.
 */
public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();
    public static final Map EMPTY_MAP = INSTANCE;

    private EmptyMaps() {
    }
}
