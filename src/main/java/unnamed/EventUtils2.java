package unnamed;

/**
 * Null-safe equality (Kotlin's ==) under the names its callers use.
 */
public final class EventUtils2 {

    private EventUtils2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }
}
