package unnamed;

/**
 * What the application offers its process: the update loop that StartupTask starts once the
 * process is up.
 */
public interface AppLifecycleHook {
    void startUpdateLoop();
}
