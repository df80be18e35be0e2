/*
 * Tracks whether a node is attached and reports this to a shared owner, which counts its attached
 * nodes in activeCount. setAttached moves that count by one and calls the owner's onActive or
 * onInactive when the count crosses zero. While the node is attached, it then passes itself to the
 * owner's dispatchValue. Subclasses supply isReady and may override onStateChanged and canHandle.
 */
package unnamed;

/**
 * Base class denoting element that can be tied to life-cycle.
 */
public abstract class AttachableNode {

    public final ValueCallback2 scheduler;

    public final LazyValue owner;
    public int       count;
    public boolean   attached;

    public AttachableNode(final LazyValue owner, final ValueCallback2 scheduler) {
        this.owner = owner;
        this.count = -1;
        this.scheduler = scheduler;
    }

    public void onStateChanged() {

    }

    public final void setAttached(final boolean attached) {
        // Repeating the current state returns here, so the count moves only once for each real
        // change.
        if (attached == this.attached) return;
        this.attached = attached;
        int delta = attached ? 1 : -1;
        int previousCount = this.owner.activeCount;
        this.owner.activeCount = delta + previousCount;
        // Only the outermost call runs the loop. If onActive or onInactive attaches or detaches
        // another node, that inner call just moves the count, and this loop sees the new value on
        // its next pass. Example: count 0, then attach gives 1, so onActive runs.
        if (!this.owner.changingActiveState) {
            this.owner.changingActiveState = true;
            try {
                // Keep notifying until the active count stops changing.
                while (true) {
                    int currentCount = this.owner.activeCount;
                    if (previousCount == currentCount) break;
                    boolean becameInactive = previousCount > 0 && currentCount == 0;
                    if (previousCount == 0 && currentCount > 0) {
                        this.owner.onActive();
                    } else if (becameInactive) {
                        this.owner.onInactive();
                    }
                    previousCount = currentCount;
                }
            } finally {
                this.owner.changingActiveState = false;
            }
        }
        if (this.attached) {
            this.owner.dispatchValue(this);
        }
    }

    public abstract boolean isReady();

    public boolean canHandle(final HasLifecycle source) {
        return false;
    }

}
