package unnamed;

/**
 * A shared pool of byte buffers; kind tells the pools apart.
 */
public final class BytePool {
    public final byte kind;

    public BytePool(byte kind) {
        this.kind = kind;
    }
}
