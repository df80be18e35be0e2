package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One drawing step of a shape path. drawArcOnPath adds the step to path under the caller's
 * transform; tempMatrix is scratch space for subclasses.
 */
public abstract class PathShape {
    public final Matrix tempMatrix = new Matrix();

    public abstract void drawArcOnPath(Matrix matrix, Path path);
}
