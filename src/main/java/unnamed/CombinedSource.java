package unnamed;

/**
 * An R8-merged pair of values with a kind. Kind 11 (TypedHolder3.getPrimitive: the registry and
 * the wrapper) makes the primitive of a keyset entry; its body is nowhere in the tree, so create
 * makes none.
 */
public final class CombinedSource implements ValueHandler {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CombinedSource(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public final Object create(KeysetEntry entry) {
        // The primitive factory of kind 11 is nowhere in the tree: no primitive is made.
        return null;
    }

    /** Kind 9 (LazyValue.observe): the handler chained so far hears first, then the new one. */
    @Override
    public final void deliver(Object supplier) {
        ((ValueHandler) this.first).deliver(supplier);
        ((ValueHandler) this.second).deliver(supplier);
    }
}
