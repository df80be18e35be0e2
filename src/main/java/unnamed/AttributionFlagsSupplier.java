package unnamed;

/**
 * Supplies the attribution flags; callers get it before they read one.
 */
public final class AttributionFlagsSupplier {
    public static final AttributionFlagsSupplier INSTANCE = new AttributionFlagsSupplier();

    public Object get() {
        return AttributionFlags.factory;
    }
}
