package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws the failure each method names; none of them returns normally.
 */
public final class Errors {

    private Errors() {
    }

    /** Throws a checked throwable without declaring it, the way Kotlin code throws it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void rethrow(Throwable t) {
        Errors.<RuntimeException>sneakyThrow(t);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** A malformed frame or stream: thrown as an IOException. */
    public static void report(String message) {
        Errors.<RuntimeException>sneakyThrow(new IOException(message));
    }

    /** An element that may appear only once was seen twice. */
    public static void report(Object element, String prefix) {
        throw new IllegalArgumentException(prefix + element);
    }

    /** A second, different registration for a key that is already registered. */
    public static void reportMismatch(Object key, String message) {
        Errors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message + ": " + key));
    }
}
