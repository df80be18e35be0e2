package unnamed;

/**
 * A callback whose variant is chosen by kind when it is made.
 */
public final class VariantCallback {
    public final byte kind;

    public VariantCallback(byte kind) {
        this.kind = kind;
    }
}
