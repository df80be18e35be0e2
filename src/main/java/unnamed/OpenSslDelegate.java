package unnamed;

/**
 * The adapter for the sockets of an OpenSSL-based provider, given its socket class.
 */
public class OpenSslDelegate implements SslSocketAdapter {
    public final Class<?> socketClass;

    public OpenSslDelegate(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
