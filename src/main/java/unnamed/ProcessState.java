package unnamed;

/**
 * Whether this process has been set up (ProcessUtils.setup): null until then, TRUE after. Read
 * and written under the class lock.
 */
public final class ProcessState {
    public static Boolean flag;

    private ProcessState() {
    }
}
