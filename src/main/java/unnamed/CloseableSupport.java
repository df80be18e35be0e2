package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closing at the end of a use block. */
public final class CloseableSupport {
    private CloseableSupport() {
    }

    /**
     * Closes closeable. With no cause a failure to close is thrown; with a cause it is added to the
     * cause as suppressed, so the cause stays the error that is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
