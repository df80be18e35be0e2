/*
 * Maps one double to another, as the color transfer curves elsewhere do.
 */
package unnamed;

public interface ColorTransferFunction {
   double transform(double value);
}
