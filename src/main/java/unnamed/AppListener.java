package unnamed;

/**
 * Told by CoreApplication about the application's events; registered with
 * CoreApplication.registerListener.
 */
public interface AppListener {
    void onTrimMemory(int level);

    void onSessionEnd();

    void onUncaughtException(Thread thread, Throwable error);

    void onConfigurationChanged();
}
