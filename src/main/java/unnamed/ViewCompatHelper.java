package unnamed;

import java.util.WeakHashMap;

/**
 * The view helpers' shared state: one weak map from a view to the animator (or tag) kept for it.
 * Readers name it viewMap, animators or backgroundTags; reading it first loads this class.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap animators = viewMap;
    public static final WeakHashMap backgroundTags = viewMap;

    private ViewCompatHelper() {
    }
}
