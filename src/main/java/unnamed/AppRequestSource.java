/*
 * Starts named requests with flags and a callback, and reports readiness.
 */
package unnamed;

public interface AppRequestSource {
    Object request(String name, int flags, RequestCallback callback);

    boolean isReady();
}
