package unnamed;

/**
 * The ApplicationInfo flags of the app itself.
 */
public final class FlagReader {
    private FlagReader() {
    }

    public static int read() {
        return ActivityChecker.getContext().getApplicationInfo().flags;
    }
}
