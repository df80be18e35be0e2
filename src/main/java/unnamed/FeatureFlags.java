package unnamed;

/**
 * Options handed to a preferences reader, told apart by their kind.
 */
public final class FeatureFlags {
    public final byte kind;

    public FeatureFlags(byte kind) {
        this.kind = kind;
    }
}
