package ads_mobile_sdk;

import java.util.Arrays;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * An immutable run of bytes.
 */
public final class fp {
    /** The empty run. */
    public static final fp b = new fp(new byte[0]);

    private final byte[] bytes;

    private fp(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of buffer[offset, offset + length). */
    public static fp a(byte[] buffer, int offset, int length) {
        return new fp(Arrays.copyOfRange(buffer, offset, offset + length));
    }
}
