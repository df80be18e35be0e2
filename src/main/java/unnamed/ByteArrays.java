/*
 * Holds one zero-length byte array for callers to share.
 */
package unnamed;

/**
 * Shared byte arrays.
 */
public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
