package unnamed;

import androidx.collection.ArrayMap;

/**
 * A small map (androidx ArrayMap) made with its initial capacity.
 */
public final class AnimatorRegistry extends ArrayMap {
    public AnimatorRegistry(int capacity) {
        super(capacity);
    }
}
