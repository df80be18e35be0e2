package unnamed;

import java.util.HashMap;

/**
 * The values a MetricsBuilder collects, by key, until it writes them.
 */
public final class ValueMap extends HashMap<Object, Object> {
}
