package unnamed;

/**
 * The success report that AdLoaderListener posts on the main thread when its context is no
 * activity (kind 7): it runs as SuccessTask does.
 */
public final class SuccessRunnable extends SuccessTask {
    public SuccessRunnable(int kind, Object target) {
        super(kind, target);
    }
}
