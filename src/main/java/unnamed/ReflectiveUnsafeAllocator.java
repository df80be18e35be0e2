/*
 * Creates instances by calling a static allocation method found by reflection, refusing types that
 * TypeUtils reports as non-instantiable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends ObjectAllocator
{
    public final Method allocateMethod;
    
    public ReflectiveUnsafeAllocator(final Method allocateMethod) {
        this.allocateMethod = allocateMethod;
    }
    
    @Override
    public final Object allocateInstance(final Class clazz) throws IllegalAccessException, InvocationTargetException {
        final String nonInstantiableReason = TypeUtils.nonInstantiableReason(clazz);
        // For such types a warning is logged and null is returned instead of an instance.
        if (nonInstantiableReason != null) {
            Preconditions.logWarning("UnsafeAllocator is used for non-instantiable type: ".concat(nonInstantiableReason));
            return null;
        }
        // The method is called with a null receiver, so it must be static; it receives the class
        // plus Object.class.
        return this.allocateMethod.invoke(null, new Object[] { clazz, Object.class });
    }
}
