package unnamed;

/** Helpers for values kept as int codes. */
public final class TaskStatus {
    private TaskStatus() {
    }

    /** The hash of a coded value, the same as the int's own hash. */
    public static int hash(int code) {
        return Integer.hashCode(code);
    }
}
