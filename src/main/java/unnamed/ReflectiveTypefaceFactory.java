/*
 * Reaches Typeface's static createFromFamiliesWithDefault by reflection and calls it with a
 * one-element array, so a Typeface can be built from a single family object.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceFactory extends TypefaceFactoryBase {

    @Override
    public final Method findCreateMethod(Class paramClass) throws NoSuchMethodException {
        Method createFamiliesWithDefault;
        // The lookup needs the array class of paramClass, got by making a one-element array and
        // asking its class.
        Class arraylClass = Array.newInstance(paramClass, 1).getClass();
        createFamiliesWithDefault = Typeface.class.getDeclaredMethod(
            "createFromFamiliesWithDefault", new Class<?>[] {
                arraylClass,
                String.class,
                Integer.TYPE,
                Integer.TYPE
            }
        );
        createFamiliesWithDefault.setAccessible(true);
        return createFamiliesWithDefault;
    }

    @Override
    public final Typeface createTypeface(Object babstract) {
        Typeface object;
        Object array = Array.newInstance(arrayType, 1);
        Array.set(array, 0, babstract);
        try {
            // Static call, so the receiver is null; "sans-serif" and the two -1 values are passed
            // fixed, and an access or invocation failure is logged and yields null.
            object = (Typeface) method.invoke(null, new Object[] {array, "sans-serif", -1, -1});
        } catch (IllegalAccessException |
                 InvocationTargetException e) {
            OptionsTag.logException(e);
            return null;
        }
        return object;
    }
}
