/*
 * Holds a shared static list and one shared ForegroundTracker; nothing here guards access to them.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingResumeCallbacks {
    public static final ArrayList items = new ArrayList();
    public static final ForegroundTracker sharedState = new ForegroundTracker();
}
