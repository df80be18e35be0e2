package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * R8-merged lifecycle observers, by kind, over a target (NotyPrefHandler adds kind 2 over its
 * PreferenceBinder to the activity).
 */
public final class LifecycleBinding implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;

    public LifecycleBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 2's lifecycle hooks are nowhere in the tree: the default (empty) ones stay.
}
