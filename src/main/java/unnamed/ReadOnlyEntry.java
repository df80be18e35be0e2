/*
 * Immutable key-value pair used as a Map.Entry; setValue always throws. Kind 0 compares and hashes
 * by content, as Map.Entry specifies, while any other kind keeps Object's identity-based equals
 * and hashCode. getValue is not final, and kind 0's equals, hashCode and toString read the value
 * through it, so an override in a subclass changes them too.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, MapLike {
    public final byte kind;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.key = obj;
        this.value = obj2;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-entry argument becomes null, so the check below returns false.
                if (!(obj instanceof Map.Entry)) {
                    obj = null;
                }
                Map.Entry entry = (Map.Entry) obj;
                return entry != null && BooleanChecks.equalsNullable(entry.getKey(), this.key) && BooleanChecks.equalsNullable(entry.getValue(), getValue());
            default:
                // Every kind but 0 compares by identity.
                return super.equals(obj);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        switch (this.kind) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                Object obj = this.key;
                int hashCode = obj != null ? obj.hashCode() : 0;
                Object value = getValue();
                // The key and value hashes are XORed, with null counting as 0; for example, hashes
                // 3 and 5 give 6.
                return hashCode ^ (value != null ? value.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Map.Entry
    public final String toString() {
        byte b = this.kind;
        Object obj = this.key;
        switch (b) {
            case 0:
                return obj + "=" + getValue();
            default:
                // Other kinds read the value field directly and bypass any getValue override.
                return obj + "=" + this.value;
        }
    }
}
