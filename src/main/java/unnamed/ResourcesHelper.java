package unnamed;

import android.util.TypedValue;

/**
 * One TypedValue per thread for resource reads, made on the thread's first use.
 */
public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
