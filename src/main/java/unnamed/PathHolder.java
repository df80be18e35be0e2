package unnamed;

import android.graphics.Path;

/**
 * Holds the android.graphics.Path of a shape, so it can be set as a view's outline.
 */
public class PathHolder {
    public final Path path;

    public PathHolder(Path path) {
        this.path = path;
    }
}
