package unnamed;

/**
 * Common supertype of the provider interfaces such as FutureSource and ObservableMarker.
 */
public interface Provider2 {
}
