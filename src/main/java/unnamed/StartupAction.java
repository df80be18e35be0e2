package unnamed;

/**
 * Posted to the main thread once the application's base context is attached. The tree holds
 * nothing of what this step did; it does nothing.
 */
public final class StartupAction implements Runnable {
    public final CoreApplication app;
    public final byte kind;

    public StartupAction(CoreApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
