package unnamed;

/** The result TypedHolder3.getPrimitive builds for a wrapper of kind 0 or 1. */
public final class PrimitiveHandle {
    public final PrimitiveSet primitives;
    public final PrimitiveHandle primary;

    public PrimitiveHandle(PrimitiveSet primitives, PrimitiveHandle primary) {
        this.primitives = primitives;
        this.primary = primary;
    }
}
