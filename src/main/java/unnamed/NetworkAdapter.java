package unnamed;

/**
 * An ad network adapter; its extras in an ad request are keyed by its class name.
 */
public interface NetworkAdapter {
}
