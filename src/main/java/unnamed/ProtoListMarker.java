package unnamed;

import java.util.List;

/**
 * Marks a List as a repeated field of a message, so field copiers may freeze or copy it.
 */
public interface ProtoListMarker extends List<Object> {
}
