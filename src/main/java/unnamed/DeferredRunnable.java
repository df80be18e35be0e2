/*
 * Defers one of two actions on a StateTarget until run: kind 0 deactivates the target by calling
 * setActive(false), and every other kind calls refresh instead.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final StateTarget target;

    public DeferredRunnable(StateTarget animationView, int kind) {
        this.kind = kind;
        this.target = animationView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                target.setActive(false);
                return;
            default:
                target.refresh();
                return;
        }
    }
}
