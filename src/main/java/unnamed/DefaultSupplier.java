/*
 * Provider whose get returns the ExperimentFlags value held by a Lazy that is built once per
 * supplier.
 */
package unnamed;

public final class DefaultSupplier implements LazyProvider {

    public final Lazy lazy;

    public DefaultSupplier() {
        ExperimentFlags factory = new ExperimentFlags();
        lazy = new Lazy(factory);
    }

    /**
     * Shared instance created when the class loads.
     */
    public static final DefaultSupplier instance = new DefaultSupplier();

    @Override
    public final Object get() {
        return (ExperimentFlags) this.lazy.value;
    }
}
