package unnamed;

/**
 * Holds the reflection support that the reflective adapters load before they report an access
 * failure.
 */
public final class ReflectionUtil {
    public static final ReflectionSupport support = new ReflectionSupport();
}
