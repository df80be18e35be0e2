package unnamed;

import java.util.List;

/**
 * What Utils2.tryAddSuppressed checks: whether handling is enabled, and the items found.
 */
public final class SuppressedInfo {
    public final boolean enabled;
    public final List items;

    public SuppressedInfo(boolean enabled, List items) {
        this.enabled = enabled;
        this.items = items;
    }
}
