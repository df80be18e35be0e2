/*
 * Holds four lists as given, without copying them.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBundle {
    public ListBundle(ArrayList ids, ArrayList names, ArrayList origins, ArrayList values) {
        super();
        this.ids = ids;
        this.names = names;
        // The third argument goes to values and the fourth to types.
        this.values = origins;
        this.types = values;
    }
    public final ArrayList ids;
    public final ArrayList names;
    public final ArrayList values;
    public final ArrayList types;
}   // end ListBundle
