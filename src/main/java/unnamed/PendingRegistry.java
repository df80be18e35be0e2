/*
 * Exposes a single static, unsynchronized HashSet shared by every caller.
 */
package unnamed;

import java.util.HashSet;

public abstract class PendingRegistry {
    public static final HashSet registry = new HashSet<>();
}
