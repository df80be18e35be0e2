/*
 * Caches the first result of a delegate provider and returns it from every later get, calling the
 * delegate under a lock and then dropping it.
 */
package unnamed;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider factory;
    public volatile Object value;

    public static Provider wrap(Provider delegate) {
        // Providers that are already scoped are returned as they are, so wrapping twice adds no
        // second cache.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        } else {
            ScopedProvider scopedProvider = new ScopedProvider();
            scopedProvider.value = UNINITIALIZED;
            scopedProvider.factory = delegate;
            return scopedProvider;
        }
    }

    @Override
    public final Object get() {
        Object result = this.value;
        Object p;
        if (result == UNINITIALIZED) {
            // Controls access to the underlying injection factory.
            synchronized (this) {
                // The value is read again under the lock because another thread may have filled it
                // while this one waited.
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    p = value;
                    // A reentrant call from inside factory.get may already have stored a value,
                    // and a different object there means a cycle.
                    if (!(p == UNINITIALIZED || p == result)) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + p
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    factory = null;
                }
            }
        }
        return result;
    }

}
