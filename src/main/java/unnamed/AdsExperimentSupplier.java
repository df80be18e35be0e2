package unnamed;

/**
 * Supplies the ads experiment flags; callers get it before they read one.
 */
public final class AdsExperimentSupplier {
    public static final AdsExperimentSupplier INSTANCE = new AdsExperimentSupplier();

    public Object get() {
        return AdsExperimentFlags.factory;
    }
}
