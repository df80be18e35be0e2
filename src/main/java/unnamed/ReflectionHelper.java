package unnamed;

import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/** Reflective access to members the platform does not make public. */
public final class ReflectionHelper {
    private static final ConcurrentHashMap<String, Method> textViewMethods = new ConcurrentHashMap<>();

    private ReflectionHelper() {
    }

    /** TextView's declared method of that name (no parameters), made accessible; looked up once. */
    public static Method findMethod(String name) throws NoSuchMethodException {
        Method method = textViewMethods.get(name);
        if (method == null) {
            method = TextView.class.getDeclaredMethod(name);
            method.setAccessible(true);
            textViewMethods.put(name, method);
        }
        return method;
    }
}
