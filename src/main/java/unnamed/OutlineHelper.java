/*
 * Static wrapper that sets a Path as an Outline's convex shape.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void setOutlineConvexPath(Outline target, Path path) {
        target.setConvexPath(path);
    }
}
