package unnamed;

import android.graphics.Matrix;

public abstract class MatrixHolder {

  /**
   * Public and mutable; it stays null until a caller assigns it.
   */
  public Matrix matrix;
}
