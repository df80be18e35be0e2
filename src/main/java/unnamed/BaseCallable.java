package unnamed;

/**
 * Common supertype of the reflected callables (properties and functions); its users declare no
 * members on it.
 */
public interface BaseCallable {
}
