package unnamed;

/**
 * Singleton. get returns the Payload held in holder, created once in the constructor.
 */
public final class InstanceHolder implements ValueSource {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
    public final ValueHolder holder;

    public InstanceHolder() {
        Payload value = new Payload();
        this.holder = new ValueHolder(value);
    }

    @Override
    public final Object get() {
        return (Payload) this.holder.value;
    }
}
