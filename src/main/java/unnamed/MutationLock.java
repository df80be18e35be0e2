package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Lets one mutation of a state run at a time (a scroll, a drag): its mutex. */
public final class MutationLock {
    public final Mutex mutex = MutexKt.Mutex(false);
}
