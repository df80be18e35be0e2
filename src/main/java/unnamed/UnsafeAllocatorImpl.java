/*
 * Builds instances for Gson by invoking a stored static method with the class and Object.class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.gson.internal.UnsafeAllocator;

/**
 * Creates new instances through a static factory method obtained by reflection.
 */
public final class UnsafeAllocatorImpl extends UnsafeAllocator {

    public final Method method;

    public UnsafeAllocatorImpl(Method allocateInstance) {
        this.method = allocateInstance;
    }

    @Override
    public final Object newInstance(Class c) throws IllegalAccessException, InvocationTargetException {
        // A non-null result names a type that cannot be instantiated, so it is logged and null
        // returned instead.
        String type = InstantiationChecks.checkInstantiable(c);
        if (type != null) {
            Logger2.log("UnsafeAllocator is used for non-instantiable type: " + type);
            return null;
        }
        return method.invoke(null, c, Object.class);
    }
}
