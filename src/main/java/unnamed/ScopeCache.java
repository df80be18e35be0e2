package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the coroutine scope made once for a lifecycle (see ViewUtils.getLifecycleScope). */
public final class ScopeCache {
    public final AtomicReference<Object> scopeRef = new AtomicReference<>();
}
