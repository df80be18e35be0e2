/*
 * Listener with no-op add, event and remove callbacks; implementers must supply
 * onVisibilityChanged and isVisible.
 */
package unnamed;

public interface VisibilityListener {
    default void onAdded(ViewNode viewNode) {
    }

    default void onEvent(OffsetValue offsetValue) {
    }

    default void onRemoved(ViewNode viewNode) {
    }

    void onVisibilityChanged(boolean z);

    boolean isVisible();
}
