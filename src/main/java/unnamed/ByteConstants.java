/*
 * Holds a shared one-byte array containing zero; the array is mutable, so callers must not write
 * to it.
 */
package unnamed;

public final class ByteConstants {
    public static final byte[] SINGLE_ZERO = {0};
}
