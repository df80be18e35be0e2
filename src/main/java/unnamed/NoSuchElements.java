package unnamed;

import java.util.NoSuchElementException;

/**
 * Throws the standard exceptions for missing elements, null values and values that do not fit.
 */
public final class NoSuchElements {
    private NoSuchElements() {
    }

    /** An iterator has no more elements. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void fail() {
        throw new NoSuchElementException();
    }

    /** No source serves what was asked for (e.g. no factory for a message type). */
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Input or parameters that do not fit, such as a malformed protocol message. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A required value was null. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    /** The named argument was null. */
    public static void throwNullArgument(String name) {
        throw new NullPointerException(name);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A value of a type that cannot be handled: the prefix, then the type's name. */
    public static void throwUnsupported(String typeName, String prefix) {
        throw new IllegalArgumentException(prefix + typeName);
    }

    /** A UTF-8 length that does not fit in an int. */
    public static void reportOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    /** The name of the locale manager service (API 33). */
    public static String localeManagerService() {
        return android.content.Context.LOCALE_SERVICE;
    }

    /** The service as a locale manager; null stays null. */
    public static android.app.LocaleManager asLocaleManager(Object service) {
        return (android.app.LocaleManager) service;
    }
}
