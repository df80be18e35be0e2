package unnamed;

/**
 * The service half of a ClassServicePair: what is registered for a required type.
 */
public interface ContainerFactory {
}
