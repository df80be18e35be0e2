/*
 * Set view over a given collection: all behaviour comes from j64, and this class only adds the Set
 * type.
 */
package unnamed;

import ads_mobile_sdk.j64;

import java.util.Collection;
import java.util.Set;

public final class CollectionSetWrapper extends j64 implements Set {
    public CollectionSetWrapper(Collection collection) {
        super(collection);
    }
}
