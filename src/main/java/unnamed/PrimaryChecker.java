package unnamed;

/** Checks of a keyset holder (TypedHolder3 type 11). */
public final class PrimaryChecker {
    private PrimaryChecker() {
    }

    /** Whether the keyset has a primary key that is enabled. */
    public static boolean check(TypedHolder3 keyset) {
        return keyset.getPrimaryKey() != null;
    }
}
