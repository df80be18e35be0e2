package unnamed;

import com.google.gson.JsonIOException;

/**
 * Reports reflective access failures that the adapters do not expect.
 */
public final class ReflectionErrors {
    /**
     * Throws a JsonIOException with the message, caused by the access failure.
     */
    public static void reportUnexpectedAccess(String message, IllegalAccessException cause) {
        throw new JsonIOException(message, cause);
    }
}
