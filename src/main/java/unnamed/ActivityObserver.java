package unnamed;

import androidx.lifecycle.Observer;

/**
 * What a window does with a value it observes, by kind (0: the group import window's importable
 * folders).
 */
public final class ActivityObserver implements Observer<Object> {
    public final Object target;
    public final byte kind;

    public ActivityObserver(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // The bodies of the kinds are nowhere in the tree.
    }
}
