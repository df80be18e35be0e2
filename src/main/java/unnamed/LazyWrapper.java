package unnamed;

/**
 * Asks its provider once, on the first get, and then hands out that object; the provider is
 * dropped after use (CommonUtils3.asSerializable, for providers that are not Serializable).
 */
public final class LazyWrapper implements LazyProvider {
    public volatile LazyProvider provider;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object made = this.provider.get();
                    this.value = made;
                    this.initialized = true;
                    this.provider = null;
                    return made;
                }
            }
        }
        return this.value;
    }
}
