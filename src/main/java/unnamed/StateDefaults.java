package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Shared starting values: EMPTY is the saved state a handle starts from when it has none, SETTINGS
 * the flag-1 FlagContextElement (alpha 1.0; FlagContextElement.INSTANCE is the flag-0 one).
 */
public final class StateDefaults {
    public static final Map EMPTY = Collections.emptyMap();
    public static final FlagContextElement SETTINGS = new FlagContextElement((byte) 1);
}
