/*
 * Singleton provider whose get returns the value held by a LazyValue wrapped around a new
 * MeasurementFlags.
 */
package unnamed;

public final class LazyHolder2 implements LazyProvider {
    public static final LazyHolder2 INSTANCE = new LazyHolder2();
    public final LazyValue lazy = new LazyValue(new MeasurementFlags());

    @Override
    public final Object get() {
        return (MeasurementFlags) this.lazy.value;
    }
}
