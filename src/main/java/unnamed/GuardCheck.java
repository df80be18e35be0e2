package unnamed;

/**
 * A gate the guarded accessors of AppHelperUtils compare against zero. The tree holds its seed
 * nowhere, so it is 0.
 */
public final class GuardCheck {
    public static int seed;

    private GuardCheck() {
    }

    public static int guardValue() {
        return seed;
    }
}
