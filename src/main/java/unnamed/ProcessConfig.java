package unnamed;

/**
 * Whether CoreApplication.checkProcess compares against the process's own name instead of the
 * package name. Off unless set.
 */
public final class ProcessConfig {
    public static volatile boolean useDefault;

    private ProcessConfig() {
    }

    public static boolean useDefault() {
        return useDefault;
    }
}
