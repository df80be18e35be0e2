/*
 * Exposes one shared ExperimentReportingFlags instance, held in a Lazy and returned by get.
 */
package unnamed;

public final class SingletonSupplier implements LazyProvider {

    public static final SingletonSupplier instance = new SingletonSupplier();
    public final Lazy supplier;

    public SingletonSupplier() {
        ExperimentReportingFlags flags = new ExperimentReportingFlags();
        supplier = new Lazy(flags);
    }

    @Override
    public final Object get() {
        return (ExperimentReportingFlags) supplier.value;
    }
}
