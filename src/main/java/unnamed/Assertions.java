package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws when the code reaches a branch that its cases do not allow.
 */
public final class Assertions {
    private Assertions() {
    }

    /** A when over all cases met none of them. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failUnreachable() {
        throw new IllegalStateException();
    }
}
