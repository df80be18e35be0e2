/*
 * Gets the sun.misc.Unsafe instance by reading each static field that Unsafe declares and
 * returning the first value that is an Unsafe. run exposes this as a PrivilegedExceptionAction,
 * the form that AccessController.doPrivileged accepts.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor2 implements PrivilegedExceptionAction {

    @Override
    public final Object run() throws IllegalAccessException {

        return getUnsafe();

    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] fields = Unsafe.class.getDeclaredFields();
        Field[] candidates = fields;
        int count = fields.length;

        for (int i = 0; i < count; ++i) {
            Field field = candidates[i];
            field.setAccessible(true);
            // get(null) reads a static field's value; setAccessible comes first so that private
            // fields can be read.
            Object maybeUnsafe = field.get((Object) null);
            if (Unsafe.class.isInstance(maybeUnsafe)) {
                return Unsafe.class.cast(maybeUnsafe);
            }
        }

        // Returned when no declared field holds an Unsafe.
        return null;
    }
}
