/*
 * Takes a Throwable as its result. Network-type failures only show a short message through
 * Notifier, and any other throwable is rethrown wrapped in an IllegalStateException.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultListener {
    @Override
    public final void onResult(Object obj) {
        // A non-Throwable argument fails here with a ClassCastException.
        Throwable th = (Throwable) obj;
        Logger logger = PathUtils.logger;
        // Network failures are only reported; anything else is a parse error.
        if (!(th instanceof SocketException) && !(th instanceof ClosedChannelException)
                && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException)
                && !(th instanceof SSLException) && !(th instanceof UnknownHostException)
                && !(th instanceof UnknownServiceException)) {
            // The original throwable is kept as the cause; instanceof also matches subclasses, so
            // a SocketTimeoutException, being an InterruptedIOException, only shows the message.
            throw new IllegalStateException("Unable to parse composition", th);
        }
        Notifier.show("Unable to load composition.");
    }
}
