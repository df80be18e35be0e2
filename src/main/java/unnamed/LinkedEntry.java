/*
 * Entry for a doubly linked chain whose key and value never change. Equality and hashing use the
 * key and value, so two separate nodes holding the same pair compare equal.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public LinkedEntry next;
    public LinkedEntry previous;
    public final Object key;
    public final Object value;

    public LinkedEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only other LinkedEntry objects can compare equal, not other Map.Entry types.
        if (obj instanceof LinkedEntry) {
            LinkedEntry linkedEntry = (LinkedEntry) obj;
            // The key and value must not be null, because equals and hashCode both call methods on
            // them.
            return this.key.equals(linkedEntry.key) && this.value.equals(linkedEntry.value);
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash, the same formula Map.Entry specifies.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // Entries are immutable, so every call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
