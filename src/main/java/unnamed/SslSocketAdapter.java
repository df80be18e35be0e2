package unnamed;

/**
 * Reaches the provider-specific features of a TLS socket.
 */
public interface SslSocketAdapter {
}
