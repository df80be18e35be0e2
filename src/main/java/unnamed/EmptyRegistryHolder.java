/*
 * Provides one registry per process using double-checked locking on the volatile instance field.
 * The first getInstance call looks up a static getEmptyRegistry method on
 * RegistryLoader.registryClass by reflection and caches what it returns. It falls back to EMPTY
 * when that class is null, the call throws, or the call returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyRegistryHolder {
    public static volatile EmptyRegistryHolder instance;
    public static final EmptyRegistryHolder EMPTY;

    static {
        EmptyRegistryHolder emptyRegistry = new EmptyRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY = emptyRegistry;
    }

    public static EmptyRegistryHolder getInstance() {
        EmptyRegistryHolder result = instance;
        if (result != null) {
            return result;
        }
        EmptyRegistryHolder registry;
        synchronized (EmptyRegistryHolder.class) {
            registry = instance;
            if (registry == null) {
                Class registryClass = RegistryLoader.registryClass;
                registry = null;
                if (registryClass != null) {
                    try {
                        // Any reflective failure is swallowed, so the fallback is cached and later
                        // calls never retry the lookup.
                        registry = (EmptyRegistryHolder) registryClass.getDeclaredMethod("getEmptyRegistry", (Class[]) null).invoke(null, (Object[]) null);
                    } catch (Exception e) {
                        // fall back to the empty registry below
                    }
                }
                if (registry == null) {
                    registry = EMPTY;
                }
                instance = registry;
            }
        }
        return registry;
    }
}
