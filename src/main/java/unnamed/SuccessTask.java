package unnamed;

/**
 * A load's success report run on the main thread, told apart by kind. Kind 4 (and SuccessRunnable's
 * kind 7, posted when no activity is there) hands a banner's loaded report to its AdLoaderListener;
 * these are the only kinds the tree constructs.
 */
public class SuccessTask implements Runnable {
    public final int kind;
    public final Object target;

    public SuccessTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((AdLoaderListener) this.target).onLoaded();
    }
}
