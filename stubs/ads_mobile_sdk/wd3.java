package ads_mobile_sdk;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for an obfuscated class of the ads SDK that no registry serves. It holds only the
 * members that the app's callers use, written from those callers.
 * The UTF-8 reader of proto string fields.
 */
public final class wd3 {
    public static final wd3 a = new wd3();

    /** The UTF-8 text of buffer[offset, offset + length). */
    public String a(byte[] buffer, int offset, int length) {
        return new String(buffer, offset, length, StandardCharsets.UTF_8);
    }
}
