package unnamed;

/**
 * Holds the ads configuration; callers read holder.instance before they read its flag.
 */
public final class AdsConfigSupplier {
    public static final AdsConfigSupplier INSTANCE = new AdsConfigSupplier();

    public final Holder holder = new Holder();

    public static final class Holder {
        public final AdsConfig instance = new AdsConfig();
    }
}
