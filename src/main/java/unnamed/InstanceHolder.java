/*
 * A process-wide singleton that wraps one Payload in a Lazy at construction and returns that same
 * Payload from every get call.
 */
package unnamed;

public final class InstanceHolder implements LazyProvider {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
    public final Lazy holder;

    public InstanceHolder() {
        Payload value = new Payload();
        this.holder = new Lazy(value);
    }

    @Override
    public final Object get() {
        return (Payload) this.holder.value;
    }
}
