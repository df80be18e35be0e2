package unnamed;

import java.util.Collection;
import java.util.HashSet;

/**
 * The ids of the enabled accessibility services, to test installed ones against.
 */
public final class EnabledServiceSet extends HashSet<String> {
    public EnabledServiceSet(Collection<String> ids) {
        if (ids != null) {
            addAll(ids);
        }
    }
}
