package unnamed;

import androidx.lifecycle.Observer;

/**
 * Passes each value it observes on to its target, the kind naming how (BaseMainActivity: kind 1,
 * the in-app update events to the window's handler; ValueCodec: kind 3, a source into a
 * MediatorLiveData).
 */
public final class ActionRunnable implements Observer<Object> {
    public final Object target;
    public final byte kind;

    public ActionRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The bodies of the kinds are nowhere in the tree.
    }
}
