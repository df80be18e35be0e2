package unnamed;

import java.util.Map;

/**
 * Posted by the clear-cache window after a run with the sizes it collected (pendingSizes).
 */
public final class PendingSizesEvent {
    public final Map<String, String> sizes;

    public PendingSizesEvent(Map<String, String> sizes) {
        this.sizes = sizes;
    }
}
