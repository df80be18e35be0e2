package unnamed;

/**
 * An R8-merged small class by kind. Kind 5 (LazyValue.PENDING) stands for a value not set yet:
 * it supplies null.
 */
public final class SentinelValue implements ValueSupplier {
    public final byte kind;

    public SentinelValue(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
