package unnamed;

import java.nio.ByteBuffer;

/**
 * A read view of bytes (kind 0: a ByteBuffer over part of an array).
 */
public final class WrappedBytes {
    public final int kind;
    public final ByteBuffer buffer;

    public WrappedBytes(int kind, ByteBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }

    public int size() {
        return buffer.remaining();
    }
}
