/*
 * Wraps an int narrowed to a byte as a ValueBase with value equality, so only another ByteValue
 * holding the same byte compares equal.
 */
package unnamed;

public final class ByteValue extends ValueBase {
    public final byte value;

    public ByteValue(int i) {
        // Only the low 8 bits are kept: 300 becomes 44 and 255 becomes -1.
        this.value = (byte) i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return ByteValue.class.equals(obj != null ? obj.getClass() : null) && this.value == ((ByteValue) obj).value;
    }

    @Override
    public int hashCode() {
        // The sign-extended byte serves as the hash, so equal values hash alike.
        return this.value;
    }
}
