package unnamed;

/**
 * Whether this process passed its set-up (ProcessUtils.initializeProcessState): null before the
 * first try, then its result. Read and written under the class lock.
 */
public final class ProcessFlags {
    public static Boolean Initialized;

    private ProcessFlags() {
    }
}
