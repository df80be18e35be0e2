package unnamed;

import java.lang.reflect.Modifier;

/**
 * Checks on classes before they are instantiated.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** Why instances of the class can't be made (an interface or abstract class), or null if they can. */
    public static String nonInstantiableReason(Class clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "interface " + clazz.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "abstract class " + clazz.getName();
        }
        return null;
    }
}
