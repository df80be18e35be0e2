package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission requests of the setup window still waiting for their answer; the window drops
 * them when it closes.
 */
public final class PermissionQueue {
    public static final List<Object> PENDING = new ArrayList<>();

    private PermissionQueue() {
    }
}
