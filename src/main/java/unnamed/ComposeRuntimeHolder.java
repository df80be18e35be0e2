package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Makes the parent jobs of scopes. */
public final class ComposeRuntimeHolder {
    private ComposeRuntimeHolder() {
    }

    /** A new supervisor job with no parent: a failing child does not cancel its siblings. */
    public static CompletableJob createEmpty() {
        return SupervisorKt.SupervisorJob(null);
    }
}
