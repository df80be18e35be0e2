/*
 * Shared byte and charset constants, a 64-to-32-bit hash fold, and a null check that reports
 * through NullChecks.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static int hashLong(final long x) {
        // XORs the high half into the low half, so 0x1_00000002 hashes to 3.
        return (int) (x ^ (x >>> 32));
    }

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public static void checkNotNull(final Object obj, final String message) {
        if (obj == null) {
            NullChecks.throwNullPointer(message);
        }
    }
}
