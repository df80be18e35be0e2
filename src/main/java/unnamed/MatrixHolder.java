/*
 * Shared-element transition callback base that keeps one Matrix field for subclasses.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHolder extends android.app.SharedElementCallback {

  public Matrix matrix;
}
