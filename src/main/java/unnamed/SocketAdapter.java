/*
 * Matches an SSLSocket and supplies an adapter; lookup may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket sSLSocket);

    SslSocketAdapter getSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException;
}
