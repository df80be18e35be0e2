/*
 * Singleton supplier whose get returns the StateStore held in a LazyValue that is built when the
 * instance is constructed.
 */
package unnamed;

public final class LazyStateProvider implements ValueSupplier {
    public static final LazyStateProvider INSTANCE = new LazyStateProvider();
    public final LazyValue lazyValue;
    public LazyStateProvider() {
        StateStore implementation = new StateStore();
        lazyValue = new LazyValue(implementation);
    }
    public final Object get() {
        return (StateStore)lazyValue.value;
    }
}
