/*
 * Holds one static AnimatorRegistry shared by all callers. clearCache is synchronized on the
 * class, and it clears the registry and returns when the registry holds no values.
 */
package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {

    public static final AnimatorRegistry cache = new AnimatorRegistry(0);

    public static synchronized void clearCache() {
        AnimatorRegistry animatorregistry = cache;
        Iterator iterator = animatorregistry.values().iterator();
        if(!iterator.hasNext())
        {
            animatorregistry.clear();
            return;
        }
        if(iterator.next() == null)
            throw null;
        throw new ClassCastException();
    }
}
