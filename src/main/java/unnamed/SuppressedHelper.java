package unnamed;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed, looked up by reflection once; null where the platform has none.
 */
public final class SuppressedHelper {
    public static final Method ADD_SUPPRESSED = find();

    private SuppressedHelper() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable e) {
            return null;
        }
    }
}
