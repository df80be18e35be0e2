/*
 * Stores metadata as key–value pairs packed into one flat array, each key at an even index with
 * its value right after, while size counts pairs. indexOfKey scans linearly, and the accessors
 * read by pair index. toString lists every pair, and put either appends a pair or overwrites the
 * value of an existing key.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataBundle extends fxf {
    /**
     * Pair i occupies slots 2i and 2i+1; with size 2, keys sit at 0 and 2 and values at 1 and 3.
     */
    public Object[] keysAndValues;
    public int size;

    /**
     * Returns the index of the first pair whose key equals the argument, or -1; slots past size
     * are never checked.
     */
    public final int indexOfKey(dn0 key) {
        for (int i = 0; i < this.size; i++) {
            if (this.keysAndValues[i << 1].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        for (int i = 0; i < this.size; i++) {
            sb.append(" '");
            sb.append(蠦(i));
            sb.append("': ");
            sb.append(曮(i));
        }
        sb.append(" }");
        return sb.toString();
    }

    @Override
    public Object 曮(int i) {
        if (i < this.size) {
            return this.keysAndValues[(i << 1) + 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object 欈(dn0 key) {
        int indexOfKey = indexOfKey(key);
        if (indexOfKey != -1) {
            // Only the first matching pair's value is returned, passed through key.譾.cast; a key
            // that is absent gives null.
            return key.譾.cast(this.keysAndValues[(indexOfKey << 1) + 1]);
        }
        return null;
    }

    @Override
    public int 糶() {
        return this.size;
    }

    @Override
    public dn0 蠦(int i) {
        if (i < this.size) {
            return (dn0) this.keysAndValues[i << 1];
        }
        throw new IndexOutOfBoundsException();
    }

    public final void put(dn0 key, Object val) {
        int indexOfKey;
        // Repeatable keys are always appended; others replace an existing value
        if (key.蘩 || (indexOfKey = indexOfKey(key)) == -1) {
            int i = this.size + 1;
            Object[] pairs = this.keysAndValues;
            // Grows by doubling when the new pair would not fit: with length 4 and size 2, 6 > 4,
            // so the array becomes length 8.
            if ((i << 1) > pairs.length) {
                pairs = Arrays.copyOf(pairs, pairs.length << 1);
                this.keysAndValues = pairs;
            }
            int i2 = this.size;
            int i3 = i2 << 1;
            pairs[i3] = key;
            pairs[i3 + 1] = val;
            this.size = i2 + 1;
            return;
        }
        // An existing key keeps its position; only its value changes.
        this.keysAndValues[(indexOfKey << 1) + 1] = val;
    }

}
