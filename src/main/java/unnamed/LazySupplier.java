/*
 * Memoizing Supplier: the first get calls the delegate once under the lock, publishes the result
 * through the volatile field and drops the delegate. A null result is cached as well, because only
 * the UNINITIALIZED sentinel triggers a load.
 */
package unnamed;

public final class LazySupplier implements Supplier {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Supplier delegate;

    public LazySupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        Object delegateSupplier = UNINITIALIZED;
        if (obj != delegateSupplier) {
            return obj;
        }
        // The second read inside the lock stops two racing callers from both invoking the
        // delegate.
        synchronized (this) {
            obj = this.value;
            if (obj == delegateSupplier) {
                obj = this.delegate.get();
                this.value = obj;
                this.delegate = null;
            }
            return obj;
        }
    }
}
