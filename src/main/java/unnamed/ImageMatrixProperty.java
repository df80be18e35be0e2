package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/** A property for the image matrix of an {@link ImageView}. */
public final class ImageMatrixProperty extends Property<ImageView, Matrix> {
  /**
   * A temporary matrix that is used to return the image view's value without creating a new one.
   */
  public final Matrix matrix = new Matrix();

  public ImageMatrixProperty() {
    // Registers the property under the name "imageMatrixProperty" with Matrix as its value type.
    super(Matrix.class, "imageMatrixProperty");
  }

  @Override
  public Matrix get(ImageView object) {
    // The same matrix instance is returned and overwritten on every call, so a caller that keeps a
    // value must copy it before calling get again.
    matrix.set(object.getImageMatrix());
    return matrix;
  }

  /** Sets the given {@code value} as the {@code object}'s image matrix. */
  @Override
  public void set(ImageView object, Matrix value) {
    object.setImageMatrix(value);
  }
}
