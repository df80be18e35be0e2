package unnamed;

import java.lang.reflect.Modifier;

/**
 * Tells whether a class can be instantiated by an allocator: interfaces and abstract classes
 * cannot.
 */
public final class InstantiationChecks {
    private InstantiationChecks() {
    }

    /** Null when the class can be instantiated, else the reason it cannot. */
    public static String checkInstantiable(Class<?> c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Interface name: " + c.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Class name: " + c.getName();
        }
        return null;
    }
}
