package unnamed;

/** Helpers for values kept as int codes. */
public final class TaskStatus {
    private TaskStatus() {
    }

    /** The hash of a coded value, the same as the int's own hash. */
    public static int hash(int code) {
        return Integer.hashCode(code);
    }

    /** The exception thrown when a value is not in the form expected (message as given). */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** One step of a data class's hash: the running hash plus the flag's hash, times the factor. */
    public static int combineHash(int hash, boolean value, int factor) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
