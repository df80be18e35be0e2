package unnamed;

import android.graphics.Path;

/**
 * A {@link ShapeProvider} that exposes a {@link Path}.
 */
public interface PathProvider extends ShapeProvider {
    /**
     * Returns the path of this provider.
     * @return The `Path` object.
     */
    Path getPath();
}
