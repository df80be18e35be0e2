/*
 * Undoes one of two kinds of registration. Kind 0 removes a posted Runnable from a HandlerHolder's
 * handler. Any other kind removes a listener from the PathObserver kept for a path string, holding
 * PathObserver.LOCK while it reads and changes the shared OBSERVERS map, and stops and drops that
 * observer once it has no listeners left.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class UnregisterTask implements Registration {
    public final int kind;
    public final Object owner;
    public final Object target;

    public UnregisterTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void unregister() {
        switch (this.kind) {
            case 0:
                // owner and target must have the types that match kind, or these casts throw
                // ClassCastException.
                HandlerHolder holder = (HandlerHolder) this.owner;
                Runnable runnable = (Runnable) this.target;
                holder.handler.removeCallbacks(runnable);
                break;
            default:
                String str = (String) this.owner;
                ActionLambda listener = (ActionLambda) this.target;
                synchronized (PathObserver.LOCK) {
                    LinkedHashMap linkedHashMap = PathObserver.OBSERVERS;
                    PathObserver observer = (PathObserver) linkedHashMap.get(str);
                    // A path with no observer, or a listener that was already removed, changes
                    // nothing.
                    if (observer != null) {
                        observer.listeners.remove(listener);
                        // Stop watching once the last listener for this path is gone
                        if (observer.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            observer.stopWatching();
                            break;
                        }
                    }
                }
                break;
        }
    }
}
