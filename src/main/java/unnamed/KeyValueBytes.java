package unnamed;

import java.util.Arrays;

/** The bytes of a key value, copied from a part of an array. */
public final class KeyValueBytes extends ProtoBytes {
    private KeyValueBytes(byte[] bytes) {
        super(bytes);
    }

    public static KeyValueBytes copyFrom(byte[] bytes, int offset, int length) {
        return new KeyValueBytes(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
