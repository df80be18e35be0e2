/*
 * Lifecycle-style callback contract, plus a log hook taking a mode and message.
 */
package unnamed;

public interface
ActivityCallbacks {
    void onCreate2();

    void onStart2();

    void onResume2();

    void onPause2();

    void onStop2();

    void onRestart();

    void log(int mode, String message);
}
