package unnamed;

/** A small R8-merged value; the body of kind 5 (a primitive-set entry) is nowhere in the tree, so it holds only its kind. */
public final class AppContext {
    public final byte kind;

    public AppContext(byte kind) {
        this.kind = kind;
    }
}
