/*
 * A List that also exposes a source object, a snapshot list and a release operation.
 */
package unnamed;

import java.util.List;

public interface ManagedList extends List {
    Object getSource();

    void release();

    List snapshot();
}
