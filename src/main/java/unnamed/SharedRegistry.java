/*
 * A single static HashSet shared across the process; HashSet itself does no locking.
 */
package unnamed;

import java.util.HashSet;

public final class SharedRegistry {

    public static final HashSet registry = new HashSet<>();

}
