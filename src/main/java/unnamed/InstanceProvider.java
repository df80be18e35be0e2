package unnamed;

/**
 * Hands out an instance, made or looked up by the implementer on each call.
 */
public interface InstanceProvider {
    Object get();
}
