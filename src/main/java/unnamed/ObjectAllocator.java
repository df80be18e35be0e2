package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes an instance of a class without running any of its constructors.
 */
public abstract class ObjectAllocator {
    public abstract Object allocateInstance(Class clazz) throws IllegalAccessException, InvocationTargetException;
}
