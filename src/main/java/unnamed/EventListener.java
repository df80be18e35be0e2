/*
 * Receives response info through a single callback method.
 */
package unnamed;

public interface EventListener {
    void onEvent(ResponseInfo responseInfo);
}
