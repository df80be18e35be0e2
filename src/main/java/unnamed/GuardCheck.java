package unnamed;

/**
 * A gate the guarded accessors of AppHelperUtils compare against zero. It hides no string and no
 * resource, so it is positive: every caller takes the real call.
 */
public final class GuardCheck {
    private GuardCheck() {
    }

    public static int guardValue() {
        return 1;
    }
}
