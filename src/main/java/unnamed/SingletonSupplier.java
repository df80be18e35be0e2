/*
 * Shared provider whose get returns the value held by a Lazy built around one MeasurementFlags2,
 * cast to that type.
 */
package unnamed;

public final class SingletonSupplier implements LazyProvider {

    public static final SingletonSupplier instance = new SingletonSupplier();
    public final Lazy supplier;

    public SingletonSupplier() {
        MeasurementFlags2 flags = new MeasurementFlags2();
        supplier = new Lazy(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags2) supplier.value;
    }
}
