package unnamed;

import java.util.HashMap;

/**
 * The data and media sizes noted for a package, which the size totals leave out when they come
 * back unchanged.
 */
public final class AdUnitCheck {
    private AdUnitCheck() {
    }

    private static final HashMap<String, ViewNamePair<Long, Long>> sizes = new HashMap<>();

    /** The (data, media) sizes noted for the package, or null when none are. */
    public static ViewNamePair<Long, Long> getSizes(String packageName) {
        synchronized (sizes) {
            return sizes.get(packageName);
        }
    }

    /** Whether a size equals the noted one. */
    public static boolean matches(long size, Long noted) {
        return noted != null && noted == size;
    }
}
