package unnamed;

/**
 * An R8-merged class of small jobs told apart by a kind number. Only the kinds its callers
 * construct here are written.
 */
public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        // Kinds 7 (SystemStorageUtils.mediumPool) and 11 (CommonUtils.bufferPool): their bodies
        // are nowhere in the tree, so they do nothing.
        this.kind = kind;
    }
}
