package unnamed;

import java.io.Serializable;

/**
 * Asks its provider once, on the first get, and then hands out that object; it keeps the
 * provider, so a deserialized copy asks again (CommonUtils3.asSerializable, for Serializable
 * providers).
 */
public final class SerializableProvider implements LazyProvider, Serializable {
    public final LazyProvider provider;
    public transient volatile boolean initialized;
    public transient Object value;

    public SerializableProvider(LazyProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object made = this.provider.get();
                    this.value = made;
                    this.initialized = true;
                    return made;
                }
            }
        }
        return this.value;
    }
}
