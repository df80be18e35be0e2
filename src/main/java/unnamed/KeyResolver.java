package unnamed;

/**
 * Resolves the text stored under key, or gives fallback.
 */
public interface KeyResolver {
    String resolve(String key, String fallback);
}
