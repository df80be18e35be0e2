package unnamed;

/**
 * Secret key bytes. getBytes hands out a copy, so callers cannot change the held bytes.
 */
public final class ByteSecret {
    private final byte[] bytes;

    public ByteSecret(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
