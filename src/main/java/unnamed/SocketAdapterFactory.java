package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Makes the adapter for the TLS sockets of one provider.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SslSocketAdapter createSocket(SSLSocket sslSocket);
}
