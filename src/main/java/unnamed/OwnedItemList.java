/*
 * Pairs a Lifecycle owner with a raw ArrayList of items that starts out empty.
 */
package unnamed;

import java.util.ArrayList;

public final class OwnedItemList {
    public final Lifecycle owner;
    public final ArrayList items = new ArrayList();

    public OwnedItemList(Lifecycle owner) {
        this.owner = owner;
    }
}
