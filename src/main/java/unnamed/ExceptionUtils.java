/*
 * Static throw helpers map each call-site situation to a standard JDK or Kotlin exception type;
 * every call builds a fresh exception, so its stack trace starts inside the helper, one frame
 * below the caller.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import kotlin.KotlinNothingValueException;

/**
 * Throwers for the states callers treat as impossible or invalid; none returns normally, except
 * addSuppressed.
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * The cast to T is erased at runtime, so when a caller binds T to RuntimeException a checked
     * throwable leaves unchanged and undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed rejects a throwable suppressing itself with
        // IllegalArgumentException, so that case is skipped; a null suppressed still throws
        // NullPointerException.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A null where none may be: the message says where ("at index 3"). */
    public static void failWith(String message) {
        throw new NullPointerException(message);
    }

    public static void nullCast(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /**
     * This and the six no-argument throwers after it, up to throwUnreachable, all throw the same
     * message-less IllegalStateException and differ only in name.
     */
    public static void report() {
        throw new IllegalStateException();
    }

    public static void reportError() {
        throw new IllegalStateException();
    }

    public static void reportUnexpected() {
        throw new IllegalStateException();
    }

    public static void throwUnexpected() {
        throw new IllegalStateException();
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }

    public static void throwUnreachable() {
        throw new IllegalStateException();
    }

    /**
     * The cause's toString becomes the message, and the cause itself is kept for the stack trace.
     */
    public static void unexpected(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrent() {
        throw new ConcurrentModificationException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** A call that returns Nothing came back after all. */
    public static void throwNoValue() {
        throw new KotlinNothingValueException();
    }

    /**
     * t goes out as it is, not wrapped; a null t makes the throw itself raise a
     * NullPointerException.
     */
    public static void rethrow(Throwable t) {
        ExceptionUtils.<RuntimeException>sneakyThrow(t);
    }
}
