/*
 * Contract for a destroyable object that can be handed a callback for ad events.
 */
package unnamed;

public interface AdEventCallbackHost extends Destroyable {
    void setAdEventCallback(AdCallback callback);
}
