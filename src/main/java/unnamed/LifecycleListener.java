package unnamed;

/**
 * Hears the load and show events of a rewarded-ad fragment (AdBaseFragment), which forwards them to
 * its parent fragment or host window when that is a LifecycleListener.
 */
public interface LifecycleListener {
    void markReady();

    void log(int level, String msg);

    void onCreate2();

    void onStart2();

    void onResume2();

    void onPause2();

    void onRestart();

    void onStop2();
}
