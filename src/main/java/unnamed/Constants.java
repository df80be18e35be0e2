package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Shared constants of the hashing, buffer and text helpers.
 */
public final class Constants {
    /** Multiplier of the hash codes. */
    public static final int PRIME = 31;
    public static final int VALUE = 0;
    /** No seed is held anywhere in the app; hashing starts from 0. */
    public static final int SEED = 0;
    public static final int INITIAL_CAPACITY = 16;
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Constants() {
    }
}
