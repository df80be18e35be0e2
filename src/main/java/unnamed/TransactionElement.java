package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Room's transaction element: its key finds the running transaction in a coroutine context. */
public final class TransactionElement {
    public static final CoroutineContext.Key<CoroutineContext.Element> Key =
            (CoroutineContext.Key) androidx.room.TransactionElement.Key;

    private TransactionElement() {
    }
}
