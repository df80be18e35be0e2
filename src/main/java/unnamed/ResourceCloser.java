/*
 * Declares one method that closes a Closeable given two Throwable arguments.
 */
package unnamed;

import java.io.Closeable;

public interface ResourceCloser {
    public void closeQuietly(Closeable s, Throwable t, Throwable u);
}
