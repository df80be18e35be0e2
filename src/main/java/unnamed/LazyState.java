package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value computed by its initializer on the first getValue and kept from then on. The first
 * computation runs under this object's lock, so concurrent readers all see the same value; the
 * initializer is dropped once it has run.
 */
public final class LazyState implements kotlin.Lazy<Object> {
    private static final Object UNINITIALIZED = new Object();

    private Function0 initializer;
    private volatile Object value = UNINITIALIZED;

    public LazyState(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNINITIALIZED) {
            return v;
        }
        synchronized (this) {
            v = value;
            if (v == UNINITIALIZED) {
                v = initializer.invoke();
                value = v;
                initializer = null;
            }
            return v;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }
}
