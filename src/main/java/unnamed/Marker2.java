package unnamed;

/**
 * Marker supertype of ListenerInterface.
 */
public interface Marker2 {
}
