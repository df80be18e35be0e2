/*
 * Creates objects for Gson by reflectively calling a stored static method with the target class
 * and a stored int, but only after InstantiationChecks returns no reason against that class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodBasedAllocator extends com.google.gson.internal.UnsafeAllocator {
    public final Method method;
    public final int index;

    public MethodBasedAllocator(int methodIndexArg, Method method) {
        this.method = method;
        this.index = methodIndexArg;
    }

    @Override
    public final Object newInstance(Class targetClass) throws IllegalAccessException, InvocationTargetException {
        String reason = InstantiationChecks.checkInstantiable(targetClass);
        if (reason == null) {
            Object[] args = {targetClass, index};
            // The null receiver means method must be static; it receives the class, then the boxed
            // index.
            return method.invoke(null, args);
        }
        NoSuchElements.fail("UnsafeAllocator is used for non-instantiable type: " + reason);
        return null;
    }
}
