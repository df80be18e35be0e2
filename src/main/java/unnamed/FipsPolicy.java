package unnamed;

/**
 * Whether crypto lookups are restricted to FIPS-validated providers (TypedHolder4's provider
 * lookup). Nothing in the tree turns the FIPS-only mode on, so it is off.
 */
public final class FipsPolicy {
    private FipsPolicy() {
    }

    public static boolean useOnlyFips() {
        return false;
    }
}
