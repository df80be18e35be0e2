package unnamed;

import android.text.TextUtils;

/**
 * Argument and state checks: each returns its value when the check holds and throws otherwise.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }

    public static <T> T notNull(T value) {
        return requireNonNull(value);
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    public static void failNullValue() {
        throw new NullPointerException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void duplicateElement(Object element, String prefix) {
        throw new IllegalArgumentException(prefix + element);
    }
}
