/*
 * Lifecycle contract: start and stop, a readiness check, and string event notifications.
 */
package unnamed;

public interface AdController {

    void start();

    void stop();

    boolean isReady();

    void notifyEvent(String event);

}
