package unnamed;

import java.security.GeneralSecurityException;

/**
 * The key-set and crypto checks' failures: each throws a GeneralSecurityException with the
 * message (undeclared, as the Kotlin-style callers expect).
 */
public final class InsetsUtils {

    private InsetsUtils() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void warn(String message) {
        InsetsUtils.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    public static void logError(String message) {
        InsetsUtils.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    public static void fail(String message) {
        InsetsUtils.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }
}
