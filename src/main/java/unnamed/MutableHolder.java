/*
 * Mutable one-value box; toString gives "null" while value is unset, and the int constructor
 * ignores its argument.
 */
package unnamed;

import java.io.Serializable;

public final class MutableHolder implements Serializable {
    public Object value;

    public MutableHolder() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public MutableHolder(int i) {
    }
}
