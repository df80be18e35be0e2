package unnamed;

/** A callback selected by kind; ViewUtils keeps one of kind 29, whose body is nowhere in the tree. */
public final class IndexedCallback {
    public final byte kind;

    public IndexedCallback(byte kind) {
        this.kind = kind;
    }
}
