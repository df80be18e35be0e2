/*
 * Holds the shared FlagFactory that AttributionFlagsSupplier.get returns.
 */
package unnamed;

/**
 * The attribution flags.
 */
public final class AttributionFlags {
    public static final FlagFactory factory = FlagFactory.INSTANCE;

    private AttributionFlags() {
    }
}
