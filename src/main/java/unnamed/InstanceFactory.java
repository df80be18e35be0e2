package unnamed;

/**
 * Provides a value, made or looked up by the implementer on each call.
 */
public interface InstanceFactory {
    Object provide();
}
