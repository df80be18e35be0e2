/*
 * Static holder for a one-time method lookup. lookupDone and method start as false and null and
 * are not assigned here, while isApi27OrLater is fixed at class load from SDK_INT.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCache
{

    public static boolean lookupDone = false;
    public static Method method;
    public static final boolean isApi27OrLater;

    static 
    {
        boolean flag;
        if (Build.VERSION.SDK_INT >= 27)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        isApi27OrLater = flag;
    }
}
