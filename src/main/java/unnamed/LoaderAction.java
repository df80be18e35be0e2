package unnamed;

/**
 * Posted to the main thread for a PackageSizeLoader. Kind 1 (a stop was asked for, or the size
 * calculation's state changed) wakes the loader's wait for sizes, so it looks again at once rather
 * than after its 5-second wait (as BackgroundTask2 wakes the loader's waitLock).
 */
public final class LoaderAction implements Runnable {
    public final PackageSizeLoader loader;
    public final byte kind;

    public LoaderAction(PackageSizeLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            synchronized (loader.lock) {
                loader.lock.notifyAll();
            }
        }
    }
}
