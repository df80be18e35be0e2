package unnamed;

import java.util.Map;

/**
 * A map that answers a default value for every key it does not hold.
 */
public interface MapWithDefault extends Map {
    Object getDefault();
}
