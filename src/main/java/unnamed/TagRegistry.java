/*
 * Static helpers that add a string to the shared HashSet in SharedRegistry only if the set does
 * not already contain it; addKey and addTag behave identically.
 */
package unnamed;

import java.util.HashSet;

public abstract class TagRegistry
{
    public static final SharedRegistry registry;
    
    static {
        registry = new SharedRegistry();
    }
    
    public static void addKey(final String obj) {
        registry.getClass();
        // This local hides the static field of the same name; it is the static set
        // SharedRegistry.registry, not the instance held above.
        final HashSet registry = SharedRegistry.registry;
        if (!registry.contains(obj)) {
            registry.add(obj);
        }
    }
    
    public static void addTag(final String obj) {
        registry.getClass();
        final HashSet registry = SharedRegistry.registry;
        if (!registry.contains(obj)) {
            registry.add(obj);
        }
    }
    
    /**
     * init only reads registry, but calling it forces this class's static block to run and create
     * the SharedRegistry.
     */
    public static void init() {
        registry.getClass();
    }
}
