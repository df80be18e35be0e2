package unnamed;

/**
 * The lock the application's first start-up steps run under.
 */
public final class StartupLock {
    private StartupLock() {
    }
}
